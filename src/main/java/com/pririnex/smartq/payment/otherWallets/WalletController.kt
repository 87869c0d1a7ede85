package com.pririnex.smartq.payment.otherWallets

import android.app.Activity
import com.amazon.android.amazonpay.operation.AmazonPayCharge
import com.amazon.android.apay.common.model.AmazonPaymentRequest
import com.amazon.android.apay.common.model.constant.PaymentInstrumentType
import com.pririnex.smartq.models.wallet.link.ChargeParams
import java.lang.ref.WeakReference

/**
 * Pays with a wallet from a screen: an Amazon Pay charge opens the SDK's charge screen, whose
 * result comes back to the screen under request code 1655.
 */
class WalletController(private val type: WalletType, private val activity: WeakReference<Activity>) {
    fun type(): WalletType = type

    fun charge(params: ChargeParams) {
        val screen = activity.get() ?: return
        if (params is ChargeParams.AmazonChargeParams) {
            val request = AmazonPaymentRequest.Builder(PaymentInstrumentType.UPI, params.url).paymentUrl(params.url).build()
            screen.startActivityForResult(AmazonPayCharge.getChargeIntent(request, screen), CHARGE_REQUEST_CODE)
        }
    }

    companion object {
        const val CHARGE_REQUEST_CODE = 1655
    }
}
