package com.pririnex.smartq.chekout.views

import android.app.Activity
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.home.account.savedCards.PaymentMethodsActivity
import com.pririnex.smartq.home.account.savedCards.PaymentMethodsViewModel
import com.pririnex.smartq.utils.AppUtils

/**
 * The checkout view of a screen (kind 1: the Flutter host, 2: the payment methods) that a wallet
 * reports to. The payment-methods screen ends its loading, tells what went wrong and lists its
 * methods again when a wallet changed.
 */
class CartView(val activity: Activity, val kind: Int) {
    private val paymentMethods get() = activity as? PaymentMethodsActivity

    /** A wallet was linked or de-linked, or the server refused it with the message. */
    fun onWalletChanged(message: String?) {
        val screen = (if (kind == 2) paymentMethods else null) ?: return
        message?.let { AppUtils.showMessage(screen, "", it) }
        PaymentMethodsViewModel.sendManageCardRequest(screen.viewModel, "list", null, null, 6)
    }

    /** The wallet's link screen ended without linking. */
    fun onLinkCancelled() {
        val screen = (if (kind == 2) paymentMethods else null) ?: return
        AppUtils.showMessage(screen, "", screen.getString(R.string.cancelled_by_user))
    }

    /** The server answered with the wallet's link page, or refused it with the message. */
    fun onLinkPageAnswered(message: String?) {
        val screen = (if (kind == 2) paymentMethods else null) ?: return
        screen.viewModel.isLoading.value = false
        message?.let { AppUtils.showMessage(screen, "", it) }
    }
}
