/*
 * Compose's WrappedComposition under the short name its effect body (m1) reads: a is its owner (w).
 */
package androidx.compose.ui.platform

class o1(@JvmField val a: w)
