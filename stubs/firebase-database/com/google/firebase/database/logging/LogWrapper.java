/*
 * Stand-in for Firebase Realtime Database's LogWrapper (firebase-database, whose internals no
 * registry serves): writes a debug line to the device log.
 */
package com.google.firebase.database.logging;

import android.util.Log;

public class LogWrapper {
    private final String component;

    public LogWrapper(String component) {
        this.component = component;
    }

    public void a(Throwable e, String message, Object... args) {
        Log.d("RepoOperation", component + ": " + (args.length > 0 ? String.format(message, args) : message), e);
    }
}
