/*
 * Sends a Firebase Analytics event when the text maps to a name in STRING_KEYS and DEFAULT_STRINGS
 * maps that name back to the same text. Nothing is sent if either lookup misses.
 */
package com.pririnex.smartq.ota

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.pririnex.smartq.BuildConfig
import com.pririnex.smartq.utils.AppManager

internal class BuildConfigTranslationLogger(
    private val text: String,
) {
    // Reports the text when it still equals the bundled default string
    fun log() {
        if (BuildConfig.STRING_KEYS.containsKey(text)) {
            val name = BuildConfig.STRING_KEYS[text]
            if (BuildConfig.DEFAULT_STRINGS[name] == text) {
                // AppManager must already hold a context, because a null context throws at this
                // point.
                FirebaseAnalytics.getInstance(AppManager.getInstance().context!!).logEvent("un_translated_string", Bundle().also {
                    it.putString(OtaAnalyticsKeys.UNTRANSLATED_TEXT, text)
                })
            }
        }
    }
}
