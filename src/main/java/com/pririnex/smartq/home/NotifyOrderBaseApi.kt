package com.pririnex.smartq.home

import androidx.lifecycle.MutableLiveData

/**
 * The count of stored notifications as it last changed (AppLogHolder posts it), for the Flutter
 * host to hand on to Dart.
 */
object NotifyOrderBaseApi {
    val result = MutableLiveData<String>()
}
