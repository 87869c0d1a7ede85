/*
 * Stand-in for Stripe's TextFieldState (ui-core, not served): a is isValid, h the error to show,
 * c whether to show it now.
 */
package com.stripe.android.uicore.elements

interface T0 {
    fun a(): Boolean

    fun h(): B?

    fun c(hasFocus: Boolean): Boolean
}
