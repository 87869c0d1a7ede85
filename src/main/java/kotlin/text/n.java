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
}
