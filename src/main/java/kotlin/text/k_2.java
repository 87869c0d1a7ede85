/*
 * Kotlin's Regex under the short name the app's compiled Java makes it by; d splits a text around
 * the pattern's matches.
 */
package kotlin.text;

import java.util.List;

public final class k_2 {
    private final Regex regex;

    public k_2(String pattern) {
        regex = new Regex(pattern);
    }

    public List<String> d(CharSequence input) {
        return regex.split(input, 0);
    }
}
