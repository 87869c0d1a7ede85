/*
 * Stand-in for Firebase Crashlytics, under the short name its callers use: no Firebase project or
 * crash-report server can be had here, so a recorded exception goes to the device log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class c_2 {
    private static final c_2 instance = new c_2();

    /** getInstance */
    public static c_2 a() {
        return instance;
    }

    /** recordException */
    public void c(Throwable throwable) {
        Log.e("Crashlytics", "recorded exception", throwable);
    }
}
