/*
 * Stand-in for Stripe's Bacs mandate screen (not served): c is its view model (w), which takes
 * the screen's actions (n; a is the back press) and keeps the last as its result.
 */
package com.stripe.android.paymentsheet.paymentdatacollection.bacs

import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.MutableStateFlow

class BacsMandateConfirmationActivity : ComponentActivity() {
    @JvmField
    val c: Lazy<w> = lazy { w() }
}

class w {
    val result = MutableStateFlow<n?>(null)

    fun b(action: n) {
        result.value = action
    }
}

sealed interface n {
    object a : n
}
