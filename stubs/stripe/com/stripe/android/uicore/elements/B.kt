/*
 * Stand-in for Stripe's FieldError (ui-core, not served): the message of a field's error.
 */
package com.stripe.android.uicore.elements

data class B(val errorMessage: Int)
