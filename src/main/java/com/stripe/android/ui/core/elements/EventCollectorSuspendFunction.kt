/*
 * Builds a coroutine body that collects owner.t after its first value (drop(1)). Each time the body
 * runs, it collects with a new FieldStateEventHandler built for the given reporter.
 */
package com.stripe.android.ui.core.elements

import com.stripe.android.ui.core.elements.events.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

internal object EventCollectorSuspendFunction {
    fun create(owner: g0, reporter: a_2): suspend CoroutineScope.() -> Unit = {
        owner.t.drop(1).collect(
            FieldStateEventHandler.create(reporter)
        )
    }
}
