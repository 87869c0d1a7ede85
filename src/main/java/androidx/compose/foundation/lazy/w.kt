/*
 * Calls d(scope) on each item in toPlace except firstItemToPlace, then on firstItemToPlace itself
 * when it is not null.
 */
package androidx.compose.foundation.lazy

import androidx.compose.ui.layout.Placeable

class w(
    val toPlace: ArrayList<y>,
    val firstItemToPlace: y?
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        val items = this.toPlace
        val size = items.size
        var i = 0
        while (i < size) {
            val item = items[i]
            // The identity check keeps firstItemToPlace from being handled twice. It is handled
            // after the loop whether or not the list contains it.
            if (item !== this.firstItemToPlace) {
                item.d(scope)
            }
            i = i + 1
        }
        // The first item is placed last so it is drawn above the others.
        if (this.firstItemToPlace != null) {
            this.firstItemToPlace.d(scope)
        }
    }
}
