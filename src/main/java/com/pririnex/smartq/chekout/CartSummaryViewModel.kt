package com.pririnex.smartq.chekout

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.models.account.GenericAppControllerDTO
import com.pririnex.smartq.utils.AppManager

/**
 * The cart summary screen's state: whether it waits for the server; it asks for the allergens page.
 */
class CartSummaryViewModel(application: Application) : AndroidViewModel(application) {
    val isLoading = MutableLiveData(false)
    val context: Context get() = getApplication()

    /** Opens the allergens page on the screen, or shows why it can't be had. */
    fun showAllergensInfo(activity: CartSummaryActivity) {
        val userService = AppManager.getInstance().userService ?: return
        isLoading.value = true
        userService.sendRequest(ResponseDispatcher(this, activity, ResponseDispatcher.CART_SUMMARY_GET_URL),
            GenericAppControllerDTO().apply { action = "allergens_info" })
    }
}
