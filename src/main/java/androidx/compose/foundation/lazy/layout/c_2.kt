@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * Holder merged under a short name: c is the empty key-to-index map of a lazy layout
 * (LazyLayoutKeyIndexMap.Empty), which a reset item animator starts from.
 */
package androidx.compose.foundation.lazy.layout

object c_2 {
    @JvmField
    val c: Any = LazyLayoutKeyIndexMap.Empty
}
