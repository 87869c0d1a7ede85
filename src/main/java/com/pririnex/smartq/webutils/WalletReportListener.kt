package com.pririnex.smartq.webutils

import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.home.account.wallet.WalletViewModel
import com.pririnex.smartq.utils.AppManager
import org.json.JSONObject

/**
 * Hears the answer to the wallet report request (kind 0) or its failure (kind 1) with its code (the same way),
 * ends the wallet screen's loading and gives it the server's message, or the failure's.
 */
class WalletReportListener(private val viewModel: WalletViewModel, private val kind: Int) : (JSONObject, Int) -> Unit {
    override fun invoke(answer: JSONObject, code: Int) {
        viewModel.isLoading.postValue(false)
        // The server's message tells the report's outcome; a failure without one (an error of the
        // connection, code 504) gets the general one.
        viewModel.reportMessage.postValue(answer.optString("message").ifEmpty {
            AppManager.getInstance().context.getString(R.string.something_went_wrong)
        })
    }
}
