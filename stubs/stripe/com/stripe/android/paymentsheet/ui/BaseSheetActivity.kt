/*
 * Stand-in for Stripe's BaseSheetActivity (not served): a sheet screen whose view model (k0)
 * handles its back press.
 */
package com.stripe.android.paymentsheet.ui

import androidx.activity.ComponentActivity
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel

abstract class BaseSheetActivity : ComponentActivity() {
    abstract fun k0(): BaseSheetViewModel
}
