/*
 * Builds two lookup tables from every resource id declared in StringResourceIds: one from the
 * app's own resource text to the field name, and one from the field name to the text in the
 * resources supplied by OtaUpdateHelper. Filtered texts enter neither table. The filled tables are
 * then copied into the BuildConfig maps.
 */
package com.pririnex.smartq.extension

import android.app.Application
import android.text.TextUtils
import com.pririnex.smartq.BuildConfig
import com.pririnex.smartq.StringResourceIds
import com.pririnex.smartq.ota.OtaUpdateHelper
import java.util.regex.Pattern

object LanguageMapLoader {

    /**
     * Returns early only when both maps hold entries. If just one was filled, the loop runs again
     * and putAll merges into what is already there.
     */
    fun load(application: Application) {
        // Both maps already filled
        if (
            BuildConfig.EN_MAP.isNotEmpty() &&
            BuildConfig.CURRENT_LANG_MAP.isNotEmpty()
        ) return

        val enMap = hashMapOf<String, String>()
        val currentMap = hashMapOf<String, String>()

        for (field in StringResourceIds::class.java.fields) {
            // The fields are static, so getInt ignores the object passed in and returns the
            // resource id.
            val resId = field.getInt(field)

            val engString = application.resources.getString(resId)
            // Null when no alternate resources are available. In that case only the first table
            // gets an entry.
            val currString = OtaUpdateHelper.resources()?.getString(resId)

            // Skip library texts, path data, key-like and symbol-only strings
            if (
                engString.isBlank() ||
                engString.contains("com.google.android") ||
                engString.contains("firebase") ||
                engString.contains("androidx") ||
                engString.contains("path(") ||
                engString.contains("cubic-bezier") ||
                engString.contains("YOUR_KEY_HERE") ||
                engString.contains("M13.4") ||
                engString.contains("M2,4.27") ||
                engString.contains("smartqdemo") ||
                engString.contains("M14,") ||
                engString.contains("M23,") ||
                engString.contains("M12,") ||
                Pattern.compile("\\b\\S{16,}\\b").matcher(engString).matches() ||
                Pattern.compile("^[^a-zA-Z0-9]+$").matcher(engString).matches() ||
                TextUtils.isDigitsOnly(engString) ||
                (engString.startsWith("M") && engString.getOrNull(1)?.isDigit() == true)
            ) continue

            // The 16-character pattern is a whole-string match. A single unbroken run such as
            // "abcdefghijklmnopq" was skipped, while "Add to cart" passes. A repeated text keeps
            // the last field name seen, and getFields has no fixed order.
            enMap[engString] = field.name

            if (currString != null) {
                currentMap[field.name] = currString
            }
        }

        BuildConfig.EN_MAP.putAll(currentMap)
        BuildConfig.CURRENT_LANG_MAP.putAll(enMap)
    }
}
