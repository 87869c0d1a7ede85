/*
 * Builds a suspending handler that calls the reporter's a() when a received field state is a Y0
 * and does nothing for any other state.
 */
package com.stripe.android.ui.core.elements

import com.stripe.android.ui.core.elements.events.a_2
import com.stripe.android.uicore.elements.T0
import com.stripe.android.uicore.elements.Y0

internal object FieldStateEventHandler {
    fun create(reporter: a_2): suspend (T0) -> Unit = { state ->
        if (state is Y0) {
            reporter.a()
        }
    }
}
