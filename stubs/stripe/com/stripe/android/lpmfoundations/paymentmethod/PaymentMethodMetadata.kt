/*
 * Stand-in for Stripe's PaymentMethodMetadata (not served): a is the intent being paid.
 */
package com.stripe.android.lpmfoundations.paymentmethod

import com.stripe.android.model.StripeIntent

class PaymentMethodMetadata(@JvmField val a: StripeIntent?)
