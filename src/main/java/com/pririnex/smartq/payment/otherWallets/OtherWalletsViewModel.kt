package com.pririnex.smartq.payment.otherWallets

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.pririnex.smartq.chekout.views.CartView
import com.pririnex.smartq.models.wallet.link.LinkParams
import java.lang.ref.WeakReference

/**
 * The wallet a screen links or pays with: initWallet sets it up for the screen (held weakly), link
 * starts linking, continueLink takes the result the wallet's screen gave.
 */
class OtherWalletsViewModel : ViewModel() {
    var walletController: WalletController? = null
    var walletManager: OtherWalletsManager? = null

    fun initWallet(type: WalletType, activity: Activity, screen: WeakReference<Activity>, view: WeakReference<CartView>) {
        walletController = WalletController(type, screen)
        walletManager = OtherWalletsManager(type)
    }

    /** Starts linking; no wallet's service answers here, so it stays unlinked until a result says so. */
    fun link(params: LinkParams) = continueLink(params)

    fun continueLink(params: LinkParams) {
        val manager = walletManager ?: return
        manager.linked = params is LinkParams.AmazonSDKContinueLinkParams &&
            params.bundle.getInt("resultCode") == Activity.RESULT_OK
    }
}
