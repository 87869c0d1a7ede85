/*
 * Stand-in for Stripe's IdentifierSpec (stripe-android's ui-core, which no registry serves): the
 * key a form field's value is filed under, with the keys the app's card form and collectors use
 * (f card brand, g preferred brand, B expiry month, C expiry year, as their callers name them).
 */
package com.stripe.android.uicore.elements

data class IdentifierSpec(val v1: String) {
    companion object {
        @JvmField val SaveForFutureUse = IdentifierSpec("save_for_future_use")
        @JvmField val f = IdentifierSpec("card[brand]")
        @JvmField val g = IdentifierSpec("card[networks][preferred]")
        @JvmField val B = IdentifierSpec("card[exp_month]")
        @JvmField val C = IdentifierSpec("card[exp_year]")
    }
}
