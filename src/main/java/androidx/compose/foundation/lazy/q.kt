/*
 * Captures every argument of one composable call, three flag ints included, so invoke can repeat
 * that call with a new composer.
 */
package androidx.compose.foundation.lazy

/**
 * Fields are kept exactly as received. Nothing is computed or checked until invoke passes them to
 * j_2.d in this same order.
 */
class q(
    val modifier: androidx.compose.ui.Modifier?,
    val state: LazyListState?,
    val contentPadding: androidx.compose.foundation.layout.PaddingValues?,
    val reverseLayout: Boolean,
    val verticalLayout: Boolean,
    val flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?,
    val userScrollEnabled: Boolean,
    val beyondBoundsItemCount: Int,
    val horizontalAlignment: androidx.compose.ui.Alignment.Horizontal?,
    val verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?,
    val verticalAlignment: androidx.compose.ui.Alignment.Vertical?,
    val horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal?,
    val content: Function1<*, *>?,
    val changed: Int,
    val changed1: Int,
    val changed2: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    /**
     * The three flag ints are handled differently. changed gets bit 0 set before d0, so 8 becomes
     * 9. changed1 goes through d0 unchanged, and changed2 is passed raw.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, composerFlags: Int) {
        kotlin.jvm.internal.j_2.d(
            this.modifier,
            this.state,
            this.contentPadding,
            this.reverseLayout,
            this.verticalLayout,
            this.flingBehavior,
            this.userScrollEnabled,
            this.beyondBoundsItemCount,
            this.horizontalAlignment,
            this.verticalArrangement,
            this.verticalAlignment,
            this.horizontalArrangement,
            this.content,
            composer,
            io.opencensus.trace.export.b_2.d0(this.changed or 1),
            io.opencensus.trace.export.b_2.d0(this.changed1),
            this.changed2
        )
    }
}
