/*
 * Compose's ScrollScope under the short name scrollToItem's body (lazy.E) runs in.
 */
package androidx.compose.foundation.gestures

typealias m0 = ScrollScope
