/*
 * Stand-in for the Flutter embedding's LocalizationPlugin: context is the app's context,
 * localeFromString reads a locale name such as "fr_CA" or "zh-Hant-TW".
 */
package io.flutter.plugin.localization;

import android.content.Context;

import java.util.Locale;

public class LocalizationPlugin {
    public final Context context;

    public LocalizationPlugin(Context context) {
        this.context = context;
    }

    public static Locale localeFromString(String localeString) {
        return Locale.forLanguageTag(localeString.replace('_', '-'));
    }
}
