@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * Moves a LazyListState to a fixed index and offset. It passes both values to b() on the state's a
 * and clears a.d. It then empties o.a, resets o.b and sets o.c to -1. Finally it calls k() on the
 * layout node held in l.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.c_2
import androidx.compose.ui.node.LayoutNode

class E(
    val state: LazyListState,
    val index: Int,
    val offset: Int
) : suspend (ScrollScope) -> Unit {

    override suspend fun invoke(scope: ScrollScope) {
        val scrollPosition = this.state.a
        scrollPosition.b(this.index, this.offset)
        scrollPosition.d = null
        val itemPlacementAnimator = this.state.o
        itemPlacementAnimator.a.clear()
        itemPlacementAnimator.b = c_2.c
        itemPlacementAnimator.c = -1
        val placementLayout = this.state.l
        // When l is null, only the stored state changes and k() is never called.
        if (placementLayout != null) {
            (placementLayout as LayoutNode).forceRemeasure()
        }
    }
}
