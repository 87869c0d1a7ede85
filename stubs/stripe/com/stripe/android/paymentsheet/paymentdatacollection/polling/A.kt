/*
 * Stand-in for Stripe's polling screen state (not served), which its composable takes.
 */
package com.stripe.android.paymentsheet.paymentdatacollection.polling

class A
