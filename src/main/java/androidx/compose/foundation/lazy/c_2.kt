/*
 * Holds the arguments of one of two composable calls so the call can be made again with a new
 * composer. Each public constructor fixes variant and spreads its arguments over the shared
 * untyped fields. invoke casts those fields back to the types that constructor took. Field names
 * give both meanings, with the LazyListState call first and the string call second. The slot a
 * constructor fills must match the slot invoke reads, or a cast fails at run time.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.PaddingValues
import com.stripe.android.uicore.elements.H
import com.stripe.android.uicore.elements.I

// Restart lambda shared by two composables; variant selects which one is called again.
class c_2 private constructor(
    val variant: Int,
    val modifier: androidx.compose.ui.Modifier?,
    val stateOrText: Any?,
    val paddingOrStyle: Any?,
    val firstFlag: Boolean,
    val arrangementOrElement: Any?,
    val alignmentOrFocus: Any?,
    val flingOrElement: Any?,
    val secondFlag: Boolean,
    val contentOrText: Any?,
    val changedOrValue: Int,
    val defaultsOrChanged: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    /**
     * For variant 0, each argument lands in the field named for it, with changed in changedOrValue
     * and defaults in defaultsOrChanged.
     */
    constructor(
        modifier: androidx.compose.ui.Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        firstFlag: Boolean,
        arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal?,
        alignment: androidx.compose.ui.Alignment.Vertical?,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?,
        secondFlag: Boolean,
        content: Function1<*, *>?,
        changed: Int,
        defaults: Int
    ) : this(
        0,
        modifier,
        state,
        contentPadding,
        firstFlag,
        arrangement,
        alignment,
        flingBehavior,
        secondFlag,
        content,
        changed,
        defaults
    )

    /**
     * Variant 1 stores its arguments out of order: text in stateOrText, style in paddingOrStyle,
     * element in arrangementOrElement, focus in alignmentOrFocus, secondElement in flingOrElement,
     * secondText in contentOrText, value in changedOrValue and changed in defaultsOrChanged.
     */
    constructor(
        text: String?,
        firstFlag: Boolean,
        style: androidx.compose.ui.text.TextStyle?,
        element: H?,
        value: Int,
        focus: androidx.compose.ui.focus.FocusRequester?,
        modifier: androidx.compose.ui.Modifier?,
        secondFlag: Boolean,
        secondElement: I?,
        secondText: String?,
        changed: Int
    ) : this(
        1,
        modifier,
        text,
        style,
        firstFlag,
        element,
        focus,
        secondElement,
        secondFlag,
        secondText,
        value,
        changed
    )

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Bit 0 of the stored changed value is set before it goes to d0, so 4 becomes 5
                // and 5 stays 5. defaultsOrChanged passes through untouched.
                val updatedChanged = io.opencensus.trace.export.b_2.d0(this.changedOrValue or 1)
                io.opencensus.trace.export.b_2.f(
                    this.modifier,
                    this.stateOrText as LazyListState?,
                    this.paddingOrStyle as PaddingValues?,
                    this.firstFlag,
                    this.arrangementOrElement as androidx.compose.foundation.layout.Arrangement.Horizontal?,
                    this.alignmentOrFocus as androidx.compose.ui.Alignment.Vertical?,
                    this.flingOrElement as androidx.compose.foundation.gestures.FlingBehavior?,
                    this.secondFlag,
                    this.contentOrText as Function1<*, *>?,
                    composer,
                    updatedChanged,
                    this.defaultsOrChanged
                )
            }
            else -> {
                // Here the flags come from defaultsOrChanged, where the second constructor put
                // changed. changedOrValue is passed on as the plain value argument.
                val updatedChanged = io.opencensus.trace.export.b_2.d0(this.defaultsOrChanged or 1)
                // Arguments go back in the second constructor's parameter order, not in field
                // order.
                androidx.work.impl.D.v(
                    this.stateOrText as String?,
                    this.firstFlag,
                    this.paddingOrStyle as androidx.compose.ui.text.TextStyle?,
                    this.arrangementOrElement as H?,
                    this.changedOrValue,
                    this.alignmentOrFocus as androidx.compose.ui.focus.FocusRequester?,
                    this.modifier,
                    this.secondFlag,
                    this.flingOrElement as I?,
                    this.contentOrText as String?,
                    composer,
                    updatedChanged
                )
            }
        }
    }
}
