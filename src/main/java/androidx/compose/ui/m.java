/*
 * String helpers the compiler outlined under a short name: J joins a text and a value, K appends
 * two strings to a builder and returns the text.
 */
package androidx.compose.ui;

public final class m {
    private m() {
    }

    public static String J(String prefix, Object value) {
        return prefix + value;
    }

    public static String K(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
