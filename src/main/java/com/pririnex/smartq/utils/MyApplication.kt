package com.pririnex.smartq.utils

import android.app.Application

/**
 * The application: sets up the app's shared state when the process starts.
 */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppBootstrap.initialize(this)
    }

    companion object {
        @JvmField
        val cache = HashMap<String, Any>()
    }
}
