package com.pririnex.smartq.home

import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Writes the count of stored notifications, which its callers log after each change, to the device
 * log, and hands it to NotifyOrderBaseApi on the main thread for the Flutter host.
 */
object AppLogHolder {
    fun log(message: String) {
        Log.d("AppLog", message)
        Handler(Looper.getMainLooper()).post { NotifyOrderBaseApi.result.value = message }
    }
}
