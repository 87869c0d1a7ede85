/*
 * A measured item of a lazy list (LazyListMeasuredItem) under the short name the list's
 * placement (w) places: its placeable and where it goes; d places it.
 */
package androidx.compose.foundation.lazy

import androidx.compose.ui.layout.Placeable

class y(val placeable: Placeable, val x: Int, val offset: Int) {
    fun d(scope: Placeable.PlacementScope) = with(scope) { placeable.place(x, offset) }
}
