/*
 * Turns a LazyListState into a two-element Int list for saving, with the result of a.a() first and
 * f() second.
 */
package androidx.compose.foundation.lazy

import androidx.compose.runtime.saveable.SaverScope

object A : Function2<SaverScope, LazyListState, List<Int>> {
    override fun invoke(saveableStateHolder: SaverScope, saver: LazyListState): List<Int> {
        val first = saver.firstVisibleItemIndex
        val second = saver.firstVisibleItemScrollOffset
        return listOf(Integer.valueOf(first), Integer.valueOf(second))
    }
}
