/*
 * The Kotlin character helper that the app's compiled Java calls under a short name, handed on to
 * the Kotlin runtime: d titlecase.
 */
package kotlin.text;

import java.util.Locale;

public final class a_2 {
    private a_2() {
    }

    public static String d(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }
}
