package com.pririnex.smartq.home

import android.util.Log

/**
 * Writes the app's diagnostic lines to the device log.
 */
object AppLogHolder {
    fun log(message: String) {
        Log.d("AppLog", message)
    }
}
