/*
 * Compose's InfiniteAnimationPolicy under the short name the infinite transition's loop (I) reads.
 */
package androidx.compose.ui.platform

typealias p0 = InfiniteAnimationPolicy
