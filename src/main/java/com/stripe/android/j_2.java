/*
 * Helpers that the app's compiled Java calls under a short name: k is a cast whose result the
 * caller drops, and hands the object back.
 */
package com.stripe.android;

public final class j_2 {
    private j_2() {
    }

    public static Object k(Object value) {
        return value;
    }
}
