/*
 * Compose's TypefaceRequest under the short name the merged lambda (n0, selector 2) builds it by:
 * the font family (a), weight (b), style (c), synthesis (d) and the loader's cache key (e).
 */
package androidx.compose.ui.text.font

data class K(val a: FontFamily?, val b: FontWeight, val c: FontStyle, val d: FontSynthesis, val e: Any?)
