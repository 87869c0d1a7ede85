package com.pririnex.smartq.ota

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

/**
 * The base context of the app's screens, in the app's theme.
 */
class OtaContextWrapper(base: Context, themeResId: Int) : ContextThemeWrapper(base, themeResId)
