/*
 * Stand-in for the Flutter embedding's LocalizationPlugin under its short name: b is the app's
 * context, a (localeFromString) reads a locale name such as "fr_CA" or "zh-Hant-TW".
 */
package io.flutter.plugin.localization;

import android.content.Context;

import java.util.Locale;

public class a_2 {
    public final Context b;

    public a_2(Context context) {
        this.b = context;
    }

    public static Locale a(String localeString) {
        return Locale.forLanguageTag(localeString.replace('_', '-'));
    }
}
