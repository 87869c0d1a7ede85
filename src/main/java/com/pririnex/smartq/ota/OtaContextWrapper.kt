package com.pririnex.smartq.ota

import android.app.Application
import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.pririnex.smartq.BuildConfig

/**
 * The base context of the app's screens, in the app's theme. After a change of language has
 * emptied the over-the-air texts, it loads those of the new language.
 */
class OtaContextWrapper(base: Context, themeResId: Int) : ContextThemeWrapper(base, themeResId) {
    init {
        val application = base.applicationContext as? Application
        if (application != null && (BuildConfig.EN_MAP.isEmpty() || BuildConfig.CURRENT_LANG_MAP.isEmpty())) {
            OtaUpdateHelper.update(application)
        }
    }
}
