package com.pririnex.smartq.dialog

import android.content.Intent

/**
 * The native screen to open when a redirection does not go to a Flutter flow.
 */
data class IntentRedirectArgs(val requestCode: Int, val intent: Intent)
