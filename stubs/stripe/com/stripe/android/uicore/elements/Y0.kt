/*
 * Stand-in for Stripe's TextFieldStateConstants.Valid.Full (ui-core, not served): a field that is
 * complete and valid.
 */
package com.stripe.android.uicore.elements

object Y0 : T0 {
    override fun a() = true

    override fun h(): B? = null

    override fun c(hasFocus: Boolean) = false
}
