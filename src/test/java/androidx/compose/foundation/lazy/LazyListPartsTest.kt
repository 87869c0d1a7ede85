/*
 * Checks lazy-list pieces on their own: the pair saved for a LazyListState before and after a
 * scroll-to-item call, the size a measure result takes from content, padding and constraints, and
 * the order of item and sticky-header placement. A ComposeView that composes a three-item lazy row
 * is checked last. The suppression gives access to internal members. Placements are logged by a
 * Placeable subclass as name@y, and the last test moves composition forward by idling
 * Robolectric's main looper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.lazy

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.z
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.m1
import androidx.compose.ui.platform.o1
import androidx.compose.ui.platform.w as ComposeViewMembers
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Compose reads android.os.Build: Robolectric loads it, not the JVM.
@RunWith(RobolectricTestRunner::class)
class LazyListPartsTest {
    @Test
    fun stateSavesItsFirstVisibleItemAndScrollToItemMovesIt() = runBlocking {
        val state = LazyListState(3, 10)
        assertEquals(listOf(3, 10), A.invoke(SaverScope { true }, state))
        // The scope's scrollBy consumes no pixels, yet the saved pair becomes (7, 2), so the new
        // index and offset are set on the state directly.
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
        // Width 90+16 = 106 is clamped to maxWidth 100, and height 20+8 = 28 is raised to
        // minHeight 40. In the next call, 50+16 = 66 and 200+8 = 208 already fit and are kept.
        val result = r(z(scope), constraints.value, 16, 8).invoke(90, 20, v) as androidx.compose.ui.layout.MeasureResult
        assertEquals(listOf(100, 40), listOf(result.width, result.height))
        val tall = r(z(scope), constraints.value, 16, 8).invoke(50, 200, v) as androidx.compose.ui.layout.MeasureResult
        assertEquals(listOf(66, 208), listOf(tall.width, tall.height))
    }

    /**
     * The alignment-line lookup returns Unspecified because no test reads one. Only placeAt
     * matters, and it records the y of every placement in shared order.
     */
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
        // The parent is left-to-right, so placements are not mirrored. Only y is recorded in any
        // case.
        val scope = object : Placeable.PlacementScope() {
            override val parentWidth = 100
            override val parentLayoutDirection = LayoutDirection.Ltr
        }
        // With the header passed, it is skipped in list order and placed last, after b at 50. That
        // puts it over the items.
        w(items, header).invoke(scope)
        assertEquals(listOf("a@0", "b@50", "header@0"), placed)
        placed.clear()
        // With no header, every entry is placed in list order, the header included.
        w(items, null).invoke(scope)
        assertEquals(listOf("a@0", "header@0", "b@50"), placed)
    }

    @Test
    fun aComposeViewComposesALazyRowsItemsAndTheBoundsLoopRunsOnItsView() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val composed = mutableListOf<Int>()
        val item = { _: LazyItemScope, index: Int, _: Composer, _: Int -> composed.add(index); Unit }
        // No compose compiler here: the composables' compiled forms are reached by reflection.
        val items = LazyListScope::class.java.getMethod("items", Int::class.java, Function1::class.java, Function1::class.java, Function4::class.java)
        // The key lambda is null and the content type is null for every index, so only the item
        // lambda records anything.
        val row = c_2(null, null, null, false, null, null, null, false, { scope: LazyListScope -> items.invoke(scope, 3, null, { _: Int -> null }, item); Unit }, 0, 0xff)
        val view = ComposeView(activity)
        activity.setContentView(view)
        ComposeView::class.java.getMethod("setContent", Function2::class.java).invoke(view, row)
        // Idling the main looper for a second lets the view attach, compose and lay out. All three
        // indices are then composed in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(0, 1, 2), composed)
        // The loop built from the view's AndroidComposeView child is still active after the looper
        // idles. It is cancelled so it cannot outlive the test.
        val loop = MainScope().launch { m1(o1(ComposeViewMembers(view.getChildAt(0) as AndroidComposeView))).invoke(this) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loop.isActive)
        loop.cancel()
    }
}
