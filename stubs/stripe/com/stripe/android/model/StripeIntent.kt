/*
 * Stand-in for Stripe's StripeIntent (payments-core, not served): the intent's status values the
 * app's polling collector maps, and the live-mode flag (v2) the CVC screen reads.
 */
package com.stripe.android.model

interface StripeIntent {
    fun v2(): Boolean

    enum class Status {
        Canceled, Processing, RequiresAction, RequiresConfirmation, RequiresPaymentMethod, Succeeded, RequiresCapture
    }
}
