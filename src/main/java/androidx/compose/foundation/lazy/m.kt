/*
 * LazyListItemProvider under the short name the lazy list's restart lambda (n) casts to: what
 * gives the list its items (o).
 */
package androidx.compose.foundation.lazy

interface m
