package com.pririnex.smartq.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pririnex.smartq.models.location.LocationDTO

/**
 * The location the user has chosen.
 */
class ChooseLocationViewModel : ViewModel() {
    val liveData = MutableLiveData<LocationDTO?>()
}
