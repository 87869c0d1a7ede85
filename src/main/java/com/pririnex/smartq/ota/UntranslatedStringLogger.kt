/*
 * Sends an un_translated_string analytics event when the text equals the string for resId in the
 * resources held by OtaUpdateHelper. If no resources are loaded, no event is sent, and every error
 * is swallowed.
 */
package com.pririnex.smartq.ota

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.pririnex.smartq.utils.AppManager

internal class UntranslatedStringLogger(
    private val resId: Int,
    private val text: String
) {
    fun log() {
        try {
            if (OtaUpdateHelper.resources.value?.getString(resId) == text) {
                FirebaseAnalytics.getInstance(AppManager.getInstance().context!!)
                    .logEvent("un_translated_string", Bundle().also {
                        it.putString(OtaAnalyticsKeys.UNTRANSLATED_TEXT, text)
                    })

            }

        } catch (e: Throwable) {
        }
    }

}
