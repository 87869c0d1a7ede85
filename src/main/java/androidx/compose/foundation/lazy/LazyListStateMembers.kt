@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * LazyListState's members under the short names scrollToItem's body (E) reads. The served state
 * keeps its scroll position private, so a hands the move on to the state's own snap: a is the
 * scroll position (b moves it to an index and offset; d, the last known first key, is forgotten by
 * that move), o the item placement animator (clearing its items a resets it; b and c are its key
 * map and first index) and l the remeasurement of its layout.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator

val LazyListState.a: LazyListScrollPositionMembers get() = LazyListScrollPositionMembers(this)

val LazyListState.o: ItemAnimatorMembers get() = ItemAnimatorMembers(itemAnimator)

val LazyListState.l: Any? get() = remeasurement

class LazyListScrollPositionMembers(private val state: LazyListState) {
    var d: Any? = null

    fun b(index: Int, offset: Int) = state.snapToItemIndexInternal(index, offset, false)
}

class ItemAnimatorMembers internal constructor(private val animator: LazyLayoutItemAnimator<*>) {
    val a = Items()
    var b: Any? = null
    var c = -1

    inner class Items {
        fun clear() = animator.reset()
    }
}
