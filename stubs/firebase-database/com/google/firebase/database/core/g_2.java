/*
 * Stand-in for Firebase Realtime Database's Path (not served): a location in the database tree.
 */
package com.google.firebase.database.core;

public final class g_2 {
    public final String path;

    public g_2(String path) {
        this.path = path;
    }
}
