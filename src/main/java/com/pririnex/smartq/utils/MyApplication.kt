package com.pririnex.smartq.utils

import android.app.Application
import com.pririnex.smartq.BuildConfig
import com.pririnex.smartq.ota.OtaUpdateHelper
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
        OtaUpdateHelper.update(this)
    }

    /** Makes the app's shared state anew, as at the start. */
    fun reinitialize() {
        AppBootstrap.initialize(this)
    }

    companion object {
        @JvmField
        val cache = HashMap<String, Any>()

        /**
         * The over-the-air texts that f_2.W reads: the picked language's text of each string name,
         * and the string name of each of the app's texts. A change of language empties them, and
         * the next screen fills them anew (OtaContextWrapper).
         */
        @JvmField
        val primaryLanguageCache: HashMap<String, String> = BuildConfig.EN_MAP

        @JvmField
        val secondaryLanguageCache: HashMap<String, String> = BuildConfig.CURRENT_LANG_MAP
    }
}
