/*
 * Holds the food court screen's LiveData and reads food court data kept in the AppManager
 * singleton. A static lookup resolves the selected food court key, and getFoodCourtList returns
 * the food courts in the order the current flow needs.
 */
package com.pririnex.smartq.home.choose_foodcourt

import android.app.Application
import androidx.constraintlayout.core.d_2
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pririnex.smartq.models.foodcourt.Foodcourts
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.AppUtils
import com.pririnex.smartq.location.LocationHolder

class FoodCourtViewModel(application: Application) : AndroidViewModel(application) {

    val mutableFoodCourts = MutableLiveData<Any>()
    /**
     * foodCourts is the same instance as mutableFoodCourts, so observers of either see every value
     * posted.
     */
    val foodCourts: MutableLiveData<Any> = mutableFoodCourts

    val mutableRestaurants = MutableLiveData<Any>()

    val mutableSelection = MutableLiveData<Any>()
    val selection: MutableLiveData<Any> = mutableSelection

    companion object {
        @JvmStatic
        fun getSelectedFoodCourtKey(): String {
            // With the location flow on and a location known, a blank stored key falls back to the
            // first key of restuarant_details in map iteration order. Otherwise a null key becomes
            // an empty string.
            return if (AppUtils.isLocationFlowEnabled() && LocationHolder.location != null) {
                if(AppManager.getInstance().selectedFoodCourtKey.isNullOrBlank()) {
                    AppManager.getInstance().foodCourtList?.restuarant_details?.keys?.firstOrNull() ?: ""
                }
                else {
                    AppManager.getInstance().selectedFoodCourtKey ?: ""
                }
            }
            else {
                AppManager.getInstance().selectedFoodCourtKey ?: ""
            }
        }
    }

    fun getFoodCourtList(): ArrayList<Foodcourts> {
        // Under the location flow the list keeps its received order. Otherwise a list with two or
        // more entries is replaced by a sorted copy, and zero or one entry is returned as is.
        return if(AppUtils.isLocationFlowEnabled()) {
            // A missing list, or one that is not an ArrayList, yields a new empty list, so callers
            // never get null.
            AppManager.getInstance().foodCourtList?.foodcourts_list?.let { it as? ArrayList<Foodcourts> }
                ?: arrayListOf()
        } else {
            if((AppManager.getInstance().foodCourtList?.foodcourts_list?.size ?: 0) > 1) {
                AppManager.getInstance().foodCourtList?.foodcourts_list?.sortedWith(
                    d_2(this, 13)
                )?.toMutableList() as ArrayList<Foodcourts>
            }
            else {
                AppManager.getInstance().foodCourtList?.foodcourts_list?.let { it as? ArrayList<Foodcourts> }
                    ?: arrayListOf()
            }
        }
    }
}
