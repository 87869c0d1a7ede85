package com.pririnex.smartq.home.account.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.models.account.GenericAppControllerDTO
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.webutils.WalletReportTask

/**
 * The wallet screen's state: whether it waits for the server and the answer to a report request;
 * it asks for the wallet's terms page and for the report of the user's transactions.
 */
class WalletViewModel : ViewModel() {
    val isLoading = MutableLiveData(false)
    val reportMessage = MutableLiveData<String>()

    fun showTerms(activity: WalletActivity) {
        val userService = AppManager.getInstance().userService ?: return
        isLoading.value = true
        userService.sendRequest(ResponseDispatcher(this, activity, ResponseDispatcher.WALLET_TERMS_LINK),
            GenericAppControllerDTO().apply { action = "wallet_terms" })
    }

    /** Asks for the report of the signed-in user's transactions of the last days. */
    fun requestReport(days: Int) {
        WalletReportTask(this, AppManager.getInstance().user?.userID ?: "", days.toString()).run()
    }
}
