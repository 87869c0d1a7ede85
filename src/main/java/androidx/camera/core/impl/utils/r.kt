/*
 * Helpers merged under a short name: B and A fit a width and a height within a layout's
 * Constraints (given as their packed value); T is the frame clock of a coroutine context. And g, k
 * and b, three of Stripe's composables (its SDK is not served): each an empty box in a restart
 * group that its restart lambda (lazy.n, variants 5, 6 and its default) composes again.
 */
package androidx.camera.core.impl.utils

import androidx.compose.foundation.lazy.n
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import com.stripe.android.uicore.EmptyContent
import kotlin.coroutines.CoroutineContext

object r {
    @JvmStatic
    fun B(width: Int, constraints: Long): Int = Constraints(constraints).constrainWidth(width)

    @JvmStatic
    fun A(height: Int, constraints: Long): Int = Constraints(constraints).constrainHeight(height)

    @OptIn(ExperimentalComposeApi::class)
    @JvmStatic
    fun T(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

    @JvmStatic
    fun g(onClick: Function0<*>?, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        EmptyContent.compose(composer, 0x53510005, modifier, n(onClick, modifier, changed, defaults, 5))

    @JvmStatic
    fun k(state: com.stripe.android.paymentsheet.paymentdatacollection.polling.A?, modifier: Modifier?, composer: Composer, changed: Int,
        defaults: Int) = EmptyContent.compose(composer, 0x53510006, modifier, n(state, modifier, changed, defaults, 6))

    @JvmStatic
    fun b(state: com.stripe.android.uicore.elements.h_2?, onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        EmptyContent.compose(composer, 0x5351000b, null, n(state, onClick, changed, defaults, 11))
}
