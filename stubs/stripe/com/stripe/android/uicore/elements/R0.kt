/*
 * Stand-in for Stripe's TextFieldIcon.Trailing (ui-core, not served): the icon shown at a field's
 * end, whether it is tinted, its description and the defaults mask the caller passes.
 */
package com.stripe.android.uicore.elements

data class R0(val idRes: Int, val isTintable: Boolean, val contentDescription: Int?, val defaults: Int)
