/*
 * Stand-in for Stripe's UnknownScanException (stripecardscan, not served).
 */
package com.stripe.android.stripecardscan.cardscan.exception

class UnknownScanException(message: String?) : Exception(message)
