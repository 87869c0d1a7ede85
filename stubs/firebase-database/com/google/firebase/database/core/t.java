/*
 * Stand-in for Firebase Realtime Database's Repo (not served): its operation log (i) and its
 * persistent connection (c).
 */
package com.google.firebase.database.core;

import com.google.firebase.database.connection.x;
import com.google.firebase.database.logging.LogWrapper;

public class t {
    public final LogWrapper i = new LogWrapper("RepoOperation");
    public final x c;

    public t(x connection) {
        this.c = connection;
    }
}
