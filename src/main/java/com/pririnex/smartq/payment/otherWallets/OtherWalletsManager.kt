package com.pririnex.smartq.payment.otherWallets

import android.app.Activity
import android.content.Intent
import com.amazon.android.amazonpay.operation.AmazonPayAuthorization
import com.pririnex.smartq.chekout.views.CartView
import com.pririnex.smartq.connectionmanager.ResponseHandler
import com.pririnex.smartq.models.account.GenericAppControllerDTO
import com.pririnex.smartq.models.wallet.link.LinkParams
import com.pririnex.smartq.models.wallet.model.ManageSaveCardRequest
import com.pririnex.smartq.payment.SodexoPaymentWebViewActivity
import com.pririnex.smartq.utils.AppManager
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Links a wallet to the user's account and de-links it, for a screen (held weakly) and the
 * checkout view it reports to. Amazon Pay links through its SDK's authorization screen (its result
 * comes back to the screen under request code 1651); Sodexo through its page, whose address the
 * server gives (its result comes back under 1001). De-linking asks the server to forget the wallet.
 */
class OtherWalletsManager(
    val type: WalletType,
    private val screen: WeakReference<Activity>,
    private val view: WeakReference<CartView>
) {
    fun link(params: LinkParams?) {
        val activity = screen.get() ?: return
        if (type == WalletType.AMAZON_PAY && params is LinkParams.AmazonSDKInitLinkParams) {
            activity.startActivityForResult(AmazonPayAuthorization.getAuthorizationIntent(activity), AMAZON_LINK_REQUEST_CODE)
        } else if (type == WalletType.SODEXO) {
            val userService = AppManager.getInstance().userService ?: return
            userService.sendRequest(ResponseHandler { _, status, message, response ->
                if (status == 0) {
                    val url = JSONObject(response?.body as String).optString("url")
                    activity.startActivityForResult(Intent(activity, SodexoPaymentWebViewActivity::class.java)
                        .putExtra("linkurl", url), SODEXO_LINK_REQUEST_CODE)
                }
                view.get()?.onLinkPageAnswered(if (status == 0) null else message)
            }, GenericAppControllerDTO().apply { action = "sodexo_link" })
        }
    }

    /** The wallet's screen ended: linked when it says so, else the user gave up. */
    fun continueLink(params: LinkParams) {
        if (params !is LinkParams.AmazonSDKContinueLinkParams) return
        if (params.bundle.getInt("resultCode") == Activity.RESULT_OK) {
            view.get()?.onWalletChanged(null)
        } else {
            view.get()?.onLinkCancelled()
        }
    }

    fun deLink() {
        val userService = AppManager.getInstance().userService ?: return
        val request = ManageSaveCardRequest(ManageSaveCardRequest.Extras(type.id, null)).apply { action = "delete" }
        userService.post({ _, status, message, _ -> view.get()?.onWalletChanged(if (status == 0) null else message) },
            "MANAGE_SAVED_CARDS", "v2/app/payments/manage-cards", request, null)
    }

    companion object {
        const val AMAZON_LINK_REQUEST_CODE = 1651
        const val SODEXO_LINK_REQUEST_CODE = 1001
    }
}
