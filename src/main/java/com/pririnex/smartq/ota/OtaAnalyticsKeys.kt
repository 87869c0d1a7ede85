package com.pririnex.smartq.ota

/**
 * Parameter names of the over-the-air translation events.
 */
object OtaAnalyticsKeys {
    const val UNTRANSLATED_TEXT = "untranslated_text"
}
