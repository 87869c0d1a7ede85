/*
 * Stand-in for Stripe's CardNumberCompletedEventReporter (not served): a reports that the card
 * number was completed.
 */
package com.stripe.android.ui.core.elements.events

fun interface a_2 {
    fun a()
}
