/*
 * Stand-ins for Stripe's sheet view models (not served): BaseSheetViewModel's back press (i)
 * cancels the sheet; f_2 is a sheet state its composables take.
 */
package com.stripe.android.paymentsheet.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

open class BaseSheetViewModel : ViewModel() {
    val cancelled = MutableStateFlow(false)

    fun i() {
        cancelled.value = true
    }
}

class f_2
