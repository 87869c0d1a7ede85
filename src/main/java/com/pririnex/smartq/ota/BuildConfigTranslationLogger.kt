package com.pririnex.smartq.ota

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.pririnex.smartq.BuildConfig
import com.pririnex.smartq.utils.AppManager

internal class BuildConfigTranslationLogger(
    private val key: String,
) {
    // Reports the text when it still equals the bundled default string
    fun log() {
        val resId = BuildConfig.STRING_KEYS
        if (resId.containsKey(key)) {
            val value = resId[key]
            if (BuildConfig.DEFAULT_STRINGS[value] == key) {
                FirebaseAnalytics.getInstance(AppManager.getInstance().context!!).logEvent("un_translated_string", Bundle().also {
                    it.putString(OtaAnalyticsKeys.UNTRANSLATED_TEXT, key)
                })
            }
        }
    }
}
