package com.pririnex.smartq.models.foodcourt

import com.pririnex.smartq.models.BaseRequest
import com.pririnex.smartq.utils.AppManager

/**
 * Asks for the food courts of the user's location near the given position (0, 0: none known),
 * with the device's token and its notification registration.
 */
data class FoodCourtRequest(val latitude: Double, val longitude: Double, val deviceToken: String, val registrationId: String) : BaseRequest() {
    val locationid: String? = AppManager.getInstance()?.location
}
