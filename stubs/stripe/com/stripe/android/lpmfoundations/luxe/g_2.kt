/*
 * Stand-in for Stripe's SupportedPaymentMethod (not served): a is its payment method code.
 */
package com.stripe.android.lpmfoundations.luxe

class g_2(@JvmField val a: String)
