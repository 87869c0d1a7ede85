/*
 * Stand-in for Firebase Crashlytics (not served) under its own name, for the callers that use it:
 * a recorded exception goes where it goes under the short name c_2, to the device log.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void recordException(Throwable throwable) {
        c_2.a().c(throwable);
    }
}
