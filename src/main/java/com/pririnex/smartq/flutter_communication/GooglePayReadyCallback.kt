/*
 * Reacts to the Google Pay launcher's readiness for the holder activity. When ready and a currency
 * code exists, it starts a payment with the amount, transaction id and label; when not ready, it
 * shows a message. Equality and hash code follow the activity's onGooglePayReady reference, so two
 * adapters built for the same activity compare equal.
 */
package com.pririnex.smartq.flutter_communication

import com.stripe.android.googlepaylauncher.B

import kotlin.jvm.internal.FunctionAdapter

/** Ready callback of the Google Pay launcher; equality follows the delegated function reference. */
class GooglePayReadyCallback(private val activity: GooglePayPaymentHolderActivity) : B, FunctionAdapter {
    override fun a(ready: Boolean) {
        if (ready) {
            val launcher = activity.googlePayLauncher
            val currencyCode = activity.paymentDetail?.currencyCode
            // Without a currency code nothing is launched and no message is shown.
            if (currencyCode != null) {
                launcher.a(
                    (activity.paymentDetail?.totalPrice?.toIntOrNull() ?: 0).toLong(),
                    currencyCode,
                    activity.paymentDetail?.transactionId,
                    activity.paymentDetail?.label.orEmpty()
                )
            }
        } else {
            activity.showMessage("Google Pay is not configured")
        }
    }

    override fun getFunctionDelegate(): Function<*> = activity::onGooglePayReady

    override fun equals(other: Any?): Boolean =
        if (other is B && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
