/*
 * Over-the-air text: W gives the downloaded translation of an app text, found through the maps
 * that LanguageMapLoader fills (app text to string name, string name to translated text), or the
 * text itself when there is none; f0 does the same for a message of the server's shown on a screen.
 */
package androidx.work.impl.model;

import android.content.Context;

import com.pririnex.smartq.BuildConfig;

public final class f_2 {
    private f_2() {
    }

    public static String W(String text) {
        String name = BuildConfig.CURRENT_LANG_MAP.get(text);
        String translated = name == null ? null : BuildConfig.EN_MAP.get(name);
        return translated == null ? text : translated;
    }

    /** The key a name is sorted by: trimmed and lower case. */
    public static String b0(String name) {
        return name.trim().toLowerCase(java.util.Locale.ROOT);
    }

    public static String f0(Context context, String text) {
        return W(text);
    }
}
