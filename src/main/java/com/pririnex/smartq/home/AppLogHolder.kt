package com.pririnex.smartq.home

import android.util.Log

/**
 * Writes the count of stored notifications, which its callers log after each change, to the device
 * log, and posts it to NotifyOrderBaseApi for the Flutter host.
 */
object AppLogHolder {
    fun log(message: String) {
        Log.d("AppLog", message)
        NotifyOrderBaseApi.result.postValue(message)
    }
}
