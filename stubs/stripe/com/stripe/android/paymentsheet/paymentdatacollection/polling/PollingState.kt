/*
 * Stand-in for Stripe's PollingState (paymentsheet, not served): where polling an intent stands.
 */
package com.stripe.android.paymentsheet.paymentdatacollection.polling

enum class PollingState { Active, Success, Failed }
