/*
 * The argument, state and null checks that the app's copy of google-http-client's reflection
 * classes (com.google.api.client.util) calls under a short name, handed on to the library's own
 * Preconditions.
 */
package io.opencensus.internal;

import com.google.api.client.util.Preconditions;

public final class a_2 {
    private a_2() {
    }

    /** checkArgument with a message template */
    public static void l(boolean expression, String template, Object... args) {
        Preconditions.checkArgument(expression, template, args);
    }

    /** checkArgument with a message */
    public static void m(Object message, boolean expression) {
        Preconditions.checkArgument(expression, message);
    }

    /** checkState */
    public static void u(boolean expression) {
        Preconditions.checkState(expression);
    }

    /** checkNotNull with a message */
    public static <T> T q(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }
}
