/*
 * The Kotlin text helper that the app's compiled Java calls under a short name, handed on to the
 * Kotlin runtime.
 */
package kotlin.text;

public final class n {
    private n() {
    }

    /** isBlank */
    public static boolean z(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** trim */
    public static CharSequence b0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** split around any of the delimiters */
    public static java.util.List<String> N(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** contains, optionally ignoring case */
    public static boolean m(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** replace every occurrence */
    public static String L(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
