@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * Foundation's LazyListInterval (items added by one call of the list's content) under the short
 * name the item content lambda (J, kind 1) casts to.
 */
package androidx.compose.foundation.lazy

internal typealias h_2 = LazyListInterval
