/*
 * A lazy layout's measure scope (LazyLayoutMeasureScopeImpl) under the short name the list's
 * measure result (lazy.r) calls: t is layout(), on the layout's own MeasureScope.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class z(private val scope: MeasureScope) : y, MeasureScope by scope {
    @Suppress("UNCHECKED_CAST")
    fun t(width: Int, height: Int, alignmentLines: Map<*, *>, placement: Function1<*, *>): MeasureResult =
        scope.layout(width, height, alignmentLines as Map<AlignmentLine, Int>, placement as Placeable.PlacementScope.() -> Unit)
}
