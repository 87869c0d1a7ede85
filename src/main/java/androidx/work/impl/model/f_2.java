/*
 * Over-the-air text: W gives the downloaded translation of an app text, found through the maps
 * that LanguageMapLoader fills (app text to string name, string name to translated text), or the
 * text itself when there is none; f0 does the same for a message of the server's shown on a screen;
 * b0 makes a text a title.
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

    /** The text with its first letter in capitals, as a title ("feedback" gives "Feedback"). */
    public static String b0(String text) {
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(java.util.Locale.ROOT) + text.substring(1);
    }

    public static String f0(Context context, String text) {
        return W(text);
    }
}
