package com.pririnex.smartq.ota

import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import com.pririnex.smartq.BuildConfig
import com.pririnex.smartq.database.PreferenceStore
import com.pririnex.smartq.extension.LanguageMapLoader
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

/**
 * The texts of the language the user picked: resources holds the app's resources in that language
 * (in the device's language while none is picked), from which LanguageMapLoader takes the texts
 * that replace the app's own.
 */
object OtaUpdateHelper {
    val resources = MutableStateFlow<Resources?>(null)

    fun resources(): Resources? = resources.value

    /** Points resources at the stored language and fills the maps of the texts anew from them. */
    @JvmStatic
    fun update(application: Application) {
        val language = PreferenceStore.getLanguage(application)
        val configuration = Configuration(application.resources.configuration)
        if (!language.isNullOrBlank()) configuration.setLocale(Locale.forLanguageTag(language))
        resources.value = application.createConfigurationContext(configuration).resources
        BuildConfig.EN_MAP.clear()
        BuildConfig.CURRENT_LANG_MAP.clear()
        LanguageMapLoader.load(application)
    }
}
