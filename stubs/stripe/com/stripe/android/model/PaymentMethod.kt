/*
 * Stand-in for Stripe's PaymentMethod (payments-core, not served): a saved payment method by id.
 */
package com.stripe.android.model

data class PaymentMethod(val id: String?)
