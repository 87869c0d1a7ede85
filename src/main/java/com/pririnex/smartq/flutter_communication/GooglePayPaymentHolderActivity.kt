/*
 * Takes a Google Pay payment through Stripe's launcher for the Flutter host: reads the payment
 * detail (extra "googlePayStripePaymentDetail"), presents the payment once Google Pay is ready, and
 * ends with the outcome for the host's launcher: RESULT_OK with the payment method's id, else
 * RESULT_CANCELED with the message shown.
 */
package com.pririnex.smartq.flutter_communication

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher

class GooglePayPaymentHolderActivity : AppCompatActivity() {
    var paymentDetail: GooglePayStripePaymentDetail? = null
    lateinit var googlePayLauncher: GooglePayPaymentMethodLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val detail = runCatching {
            Gson().fromJson(intent.getStringExtra("googlePayStripePaymentDetail"), GooglePayStripePaymentDetail::class.java)
        }.getOrNull()
        paymentDetail = detail
        if (detail == null) {
            showMessage("The payment details are missing")
            return
        }
        googlePayLauncher = GooglePayPaymentMethodLauncher(
            this,
            GooglePayPaymentMethodLauncher.Config(detail.merchantCountryCode, detail.merchantName),
            GooglePayReadyCallback(this),
            GooglePayResultCallback(this)
        )
    }

    fun onGooglePayReady(ready: Boolean) = GooglePayReadyCallback(this).a(ready)

    fun onGooglePayResult(result: GooglePayPaymentMethodLauncher.Result) {
        when (result) {
            is GooglePayPaymentMethodLauncher.Result.Completed -> {
                setResult(RESULT_OK, Intent().putExtra("paymentMethodId", result.paymentMethodId))
                finish()
            }
            is GooglePayPaymentMethodLauncher.Result.Failed -> showMessage(result.error.message ?: "Google Pay failed")
            else -> {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        setResult(RESULT_CANCELED, Intent().putExtra("message", message))
        finish()
    }
}
