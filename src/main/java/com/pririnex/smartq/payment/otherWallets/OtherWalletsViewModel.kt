package com.pririnex.smartq.payment.otherWallets

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.pririnex.smartq.chekout.views.CartView
import com.pririnex.smartq.models.wallet.link.LinkParams
import java.lang.ref.WeakReference

/**
 * The wallet a screen links or pays with: initWallet sets it up for the screen (held weakly, with
 * the checkout view it reports to), link starts linking, continueLink takes the result the
 * wallet's screen gave.
 */
class OtherWalletsViewModel : ViewModel() {
    var walletController: WalletController? = null
    var walletManager: OtherWalletsManager? = null

    fun initWallet(type: WalletType, activity: Activity, screen: WeakReference<Activity>, view: WeakReference<CartView>) {
        walletController = WalletController(type, screen)
        walletManager = OtherWalletsManager(type, screen, view)
    }

    /** Starts linking the wallet set up last (Amazon Pay with its SDK's parameters, Sodexo with none). */
    fun link(params: LinkParams?) {
        walletManager?.link(params)
    }

    fun continueLink(params: LinkParams) {
        walletManager?.continueLink(params)
    }
}
