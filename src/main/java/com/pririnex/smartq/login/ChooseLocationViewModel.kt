package com.pririnex.smartq.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pririnex.smartq.connectionmanager.ResponseHandler
import com.pririnex.smartq.models.location.LocationDTO
import com.pririnex.smartq.utils.AppManager

/**
 * The location the user has chosen, and the location the search box's id finds (search).
 */
class ChooseLocationViewModel : ViewModel() {
    val liveData = MutableLiveData<LocationDTO?>()
    val found = MutableLiveData<LocationDTO?>()
    private var query = ""

    /** Asks the server for the location of the typed id; none while blank or unknown, or once the text changed. */
    fun search(query: String) {
        this.query = query
        found.value = null
        if (query.isBlank()) return
        val handler = ResponseHandler { _, status, _, response ->
            if (query == this.query) found.value = if (status == 0) response?.body as LocationDTO? else null
        }
        AppManager.getInstance().userService?.post(handler, "LOCATION_SEARCH", "v2/app/location", mapOf("locationid" to query), LocationDTO::class.java)
    }
}
