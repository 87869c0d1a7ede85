package com.pririnex.smartq.offers_loyalty.food_stamps.viewmodels

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.models.BaseRequest
import com.pririnex.smartq.models.food_stamp.FoodStamp
import com.pririnex.smartq.models.food_stamp.FoodStampResponse
import com.pririnex.smartq.utils.AppManager

/**
 * The food-stamps screen's state: the user's stamps, asked for from the server, as active ones
 * (still filling up) and past ones (claimed or expired).
 */
class FoodStampViewModel : ViewModel() {
    val isLoading = MutableLiveData(false)
    private var asked = false
    val activeStampList = ArrayList<FoodStamp>()
    val pastStampList = ArrayList<FoodStamp>()
    val activeStamps = MutableLiveData<List<FoodStamp>>()
    val pastStamps = MutableLiveData<List<FoodStamp>>()

    /** Asks for the stamps, once; a failure is shown on the screen. */
    fun fetchStamps(activity: Activity) {
        if (asked) return
        val userService = AppManager.getInstance().userService ?: return
        asked = true
        isLoading.value = true
        userService.post(ResponseDispatcher(this, activity, ResponseDispatcher.FOOD_STAMP_GET_DETAILS), "FOOD_STAMPS",
            "v2/app/food_stamps", BaseRequest(), FoodStampResponse::class.java)
    }
}
