/*
 * Builds a coroutine body that passes d_2.w(owner.t, 1) to d_2.o. Each time the body runs, it also
 * passes a new FieldStateEventHandler built for the given reporter.
 */
package com.stripe.android.ui.core.elements

import com.stripe.android.ui.core.elements.events.a_2
import kotlinx.coroutines.CoroutineScope

internal object EventCollectorSuspendFunction {
    fun create(owner: g0, reporter: a_2): suspend CoroutineScope.() -> Unit = {
        io.opencensus.trace.d_2.o(
            io.opencensus.trace.d_2.w(owner.t, 1),
            FieldStateEventHandler.create(reporter)
        )
    }
}
