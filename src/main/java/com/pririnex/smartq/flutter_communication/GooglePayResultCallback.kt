/*
 * Wraps the activity's onGooglePayResult reference so that adapters built for the same activity
 * are equal and hash alike; only another GooglePayResultCallback can compare equal.
 */
package com.pririnex.smartq.flutter_communication

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import kotlin.jvm.internal.FunctionAdapter

/** Result callback adapter of the Google Pay launcher; equality follows the delegated function reference. */
class GooglePayResultCallback(private val activity: GooglePayPaymentHolderActivity) : GooglePayPaymentMethodLauncher.ResultCallback, FunctionAdapter {
    override fun onResult(result: GooglePayPaymentMethodLauncher.Result) = activity.onGooglePayResult(result)

    override fun getFunctionDelegate(): Function<*> = activity::onGooglePayResult

    override fun equals(other: Any?): Boolean =
        if (other is GooglePayResultCallback && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
