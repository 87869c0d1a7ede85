@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.z
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Compose reads android.os.Build: Robolectric loads it, not the JVM.
@RunWith(RobolectricTestRunner::class)
class LazyListPartsTest {
    @Test
    fun stateSavesItsFirstVisibleItemAndScrollToItemMovesIt() = runBlocking {
        val state = LazyListState(3, 10)
        assertEquals(listOf(3, 10), A.invoke(SaverScope { true }, state))
        E(state, 7, 2).invoke(object : ScrollScope {
            override fun scrollBy(pixels: Float) = 0f
        })
        assertEquals(listOf(7, 2), A.invoke(SaverScope { true }, state))
    }

    @Test
    fun measureResultPadsTheSizeWithinTheConstraints() {
        val scope = object : MeasureScope {
            override val density = 1f
            override val fontScale = 1f
            override val layoutDirection = LayoutDirection.Ltr
        }
        val constraints = Constraints(minWidth = 0, maxWidth = 100, minHeight = 40, maxHeight = 300)
        val result = r(z(scope), constraints.value, 16, 8).invoke(90, 20, v) as androidx.compose.ui.layout.MeasureResult
        assertEquals(listOf(100, 40), listOf(result.width, result.height))
        val tall = r(z(scope), constraints.value, 16, 8).invoke(50, 200, v) as androidx.compose.ui.layout.MeasureResult
        assertEquals(listOf(66, 208), listOf(tall.width, tall.height))
    }

    private class Recorded(val name: String, val placed: MutableList<String>) : Placeable() {
        override fun get(alignmentLine: AlignmentLine) = AlignmentLine.Unspecified

        override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
            placed.add("$name@${position.y}")
        }
    }

    @Test
    fun placementPlacesTheItemsThenTheStickyHeaderOnTop() {
        val placed = mutableListOf<String>()
        val header = y(Recorded("header", placed), 0, 0)
        val items = arrayListOf(y(Recorded("a", placed), 0, 0), header, y(Recorded("b", placed), 0, 50))
        val scope = object : Placeable.PlacementScope() {
            override val parentWidth = 100
            override val parentLayoutDirection = LayoutDirection.Ltr
        }
        w(items, header).invoke(scope)
        assertEquals(listOf("a@0", "b@50", "header@0"), placed)
        placed.clear()
        w(items, null).invoke(scope)
        assertEquals(listOf("a@0", "header@0", "b@50"), placed)
    }
}
