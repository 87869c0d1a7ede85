package com.pririnex.smartq.offers_loyalty.offer_and_reward.viewmodels

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.models.AvailableDiscounts
import com.pririnex.smartq.models.BaseRequest
import com.pririnex.smartq.models.Discount
import com.pririnex.smartq.utils.AppManager

/**
 * The offers-and-rewards screen's state: what the user may get, asked for from the server, as
 * loyalty campaigns or plain offers, as the location has it.
 */
class OfferRewardViewModel : ViewModel() {
    val isLoading = MutableLiveData(false)
    private var asked = false
    val campaignList = ArrayList<Discount>()
    val offerList = ArrayList<Discount>()
    val discountItems = MutableLiveData<List<Discount>>()
    val availableDiscounts = MutableLiveData<AvailableDiscounts>()

    /** Asks for the discounts, once; a failure is shown on the screen. */
    fun fetchDiscounts(activity: Activity) {
        if (asked) return
        val userService = AppManager.getInstance().userService ?: return
        asked = true
        isLoading.value = true
        userService.post(ResponseDispatcher(this, activity, ResponseDispatcher.OFFER_REWARD_GET_DETAILS), "DISCOUNTS",
            "v2/app/discounts", BaseRequest(), AvailableDiscounts::class.java)
    }
}
