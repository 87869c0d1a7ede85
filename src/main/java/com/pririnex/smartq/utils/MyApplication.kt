package com.pririnex.smartq.utils

import android.app.Application
import io.flutter.embedding.engine.FlutterEngineGroup

/**
 * The application: sets up the app's shared state when the process starts, and holds the group
 * the Flutter host's engines are made from.
 */
class MyApplication : Application() {
    val engines: FlutterEngineGroup by lazy { FlutterEngineGroup(this) }

    override fun onCreate() {
        super.onCreate()
        AppBootstrap.initialize(this)
    }

    /** Makes the app's shared state anew, as at the start. */
    fun reinitialize() {
        AppBootstrap.initialize(this)
    }

    companion object {
        @JvmField
        val cache = HashMap<String, Any>()

        /** Texts already translated into the app's language and into its second language. */
        @JvmField
        val primaryLanguageCache = HashMap<String, String>()

        @JvmField
        val secondaryLanguageCache = HashMap<String, String>()
    }
}
