/*
 * Stand-in for Stripe's payment sheet state (not served): b is its selected saved method, null
 * when none.
 */
package com.stripe.android.paymentsheet.state

class P(@JvmField val b: Any?)
