/*
 * String helper of the app: J joins a text and a value.
 */
package androidx.compose.ui;

public final class m {
    private m() {
    }

    public static String J(String prefix, Object value) {
        return prefix + value;
    }
}
