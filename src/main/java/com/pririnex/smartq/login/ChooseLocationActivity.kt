package com.pririnex.smartq.login

import androidx.lifecycle.ViewModelProvider
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.models.location.LocationDTO
import com.pririnex.smartq.utils.AppManager

/**
 * Lets the user choose their location.
 */
class ChooseLocationActivity : BaseAppActivity() {
    val viewModel by lazy { ViewModelProvider(this)[ChooseLocationViewModel::class.java] }

    /** Looks up the chosen location; once found, the app goes on to the flow. */
    fun lookupLocation(locationId: String, flow: String) {
        val userService = AppManager.getInstance().userService ?: return
        userService.post(ResponseDispatcher(this, flow, ResponseDispatcher.CHOOSE_LOCATION_LOOKUP), "LOCATION",
            "v2/app/location", mapOf("locationid" to locationId), LocationDTO::class.java)
    }
}
