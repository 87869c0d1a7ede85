/*
 * Stand-in for Stripe's PaymentSelection (paymentsheet, not served): a saved method, Link or
 * Google Pay, and the customer's answer to saving a new one.
 */
package com.stripe.android.paymentsheet.model

import com.stripe.android.model.PaymentMethod

sealed class PaymentSelection {
    class Saved(val paymentMethod: PaymentMethod) : PaymentSelection()

    object Link : PaymentSelection()

    object GooglePay : PaymentSelection()

    enum class CustomerRequestedSave { RequestReuse, RequestNoReuse, NoRequest }
}
