/*
 * Stand-in for a Stripe Link composable laid out in a row (not served).
 */
package com.stripe.android.link.ui

import androidx.compose.animation.core.J
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.stripe.android.uicore.EmptyContent

object g_2 {
    @JvmStatic
    fun f(scope: RowScope, composer: Composer, changed: Int) = EmptyContent.compose(composer, 0x53500008, null, J(changed, 8, scope))
}
