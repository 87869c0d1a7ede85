/*
 * Clears the stored food court selection, then asks the user service to fetch food courts near the
 * last known location. The request carries the device token and a notification registration id
 * prefixed with "FCM=", or "unset" when there is none yet.
 */
package com.pririnex.smartq.home.choose_foodcourt

import android.app.Application
import androidx.appcompat.app.x
import com.pririnex.smartq.fcm.NotificationHelper
import com.pririnex.smartq.location.LocationHolder
import com.pririnex.smartq.models.foodcourt.FoodCourtRequest
import com.pririnex.smartq.utils.AppManager

class FoodCourtLoader(private val viewModel: FoodCourtViewModel) {

    fun run() {
        val appManager = AppManager.getInstance()
        appManager.updateSelectedFoodCourtKey(viewModel.getApplication<Application>(), "")

        val deviceToken = appManager.getDeviceToken()

        var fcmToken = NotificationHelper.getRegistrationId(viewModel.getApplication<Application>()).let { if (it.isEmpty()) it else "FCM=$it" }
        if (fcmToken.isEmpty()) {
            fcmToken = "unset"
        }
        // Without a known location, both coordinates fall back to 0.0.
        val request = FoodCourtRequest(LocationHolder.location?.latitude ?: 0.0, LocationHolder.location?.longitude ?: 0.0, deviceToken, fcmToken)
        // If the user service is null, the safe call skips the fetch and nothing is requested.
        appManager.userService?.fetchFoodCourts(x(viewModel, 6), request)
    }
}
