package com.pririnex.smartq.home.account.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.models.account.GenericAppControllerDTO
import com.pririnex.smartq.utils.AppManager

/**
 * The wallet screen's state: whether it waits for the server; it asks for the wallet's terms page.
 */
class WalletViewModel : ViewModel() {
    val isLoading = MutableLiveData(false)

    fun showTerms(activity: WalletActivity) {
        val userService = AppManager.getInstance().userService ?: return
        isLoading.value = true
        userService.sendRequest(ResponseDispatcher(this, activity, ResponseDispatcher.WALLET_TERMS_LINK),
            GenericAppControllerDTO().apply { action = "wallet_terms" })
    }
}
