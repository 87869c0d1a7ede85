/*
 * Stand-in for Firebase Realtime Database's ConnectionUtils (not served): a is hardAssert.
 */
package com.google.firebase.database.connection;

public final class ConnectionUtils {
    private ConnectionUtils() {
    }

    public static void a(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
