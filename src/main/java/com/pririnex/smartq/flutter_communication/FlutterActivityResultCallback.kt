/*
 * The Flutter host's answer to a screen it launched for a result, by kind: 0 a UPI app, 1 the
 * menu, 2 the Google Pay holder, 3 the cart summary. Like the Amazon Pay results, the outcome goes
 * to Dart as "<method>_result": "success" for RESULT_OK, "failure" otherwise.
 */
package com.pririnex.smartq.flutter_communication

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class FlutterActivityResultCallback(
    private val activity: FlutterCommunicationFragment,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val method = when (kind) {
            0 -> "upi_payment_result"
            1 -> "view_menu_result"
            2 -> "google_pay_payment_result"
            else -> "view_cart_result"
        }
        activity.viewModel.methodChannel.value?.invokeMethod(method, if (result.resultCode == Activity.RESULT_OK) "success" else "failure")
    }
}
