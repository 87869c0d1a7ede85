/*
 * Placement block with an empty body, for callers that need one but have nothing to run.
 */
package androidx.compose.foundation.lazy

import androidx.compose.ui.layout.Placeable

object v : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Do nothing
    }
}
