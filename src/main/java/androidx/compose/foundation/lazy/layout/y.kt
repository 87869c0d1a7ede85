/*
 * The measure scope of a lazy layout (LazyLayoutMeasureScope) under the short name the list's
 * measure result (lazy.r) takes.
 */
package androidx.compose.foundation.lazy.layout

interface y
