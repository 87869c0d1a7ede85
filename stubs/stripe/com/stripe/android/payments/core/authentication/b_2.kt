/*
 * Stand-in for Stripe's payment authenticator registry (not served): f is the relay launcher it
 * registered, null before a screen registers one.
 */
package com.stripe.android.payments.core.authentication

import androidx.activity.result.ActivityResultLauncher

class b_2 {
    @JvmField
    var f: ActivityResultLauncher<Any?>? = null
}
