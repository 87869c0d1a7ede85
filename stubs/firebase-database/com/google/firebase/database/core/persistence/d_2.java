/*
 * Stand-in for Firebase Realtime Database's TrackedQuery (not served): id, query, last use,
 * complete and active.
 */
package com.google.firebase.database.core.persistence;

public final class d_2 {
    public final long a;
    public final Object b;
    public final long c;
    public final boolean d;
    public final boolean e;

    public d_2(long id, Object query, long lastUse, boolean complete, boolean active) {
        this.a = id;
        this.b = query;
        this.c = lastUse;
        this.d = complete;
        this.e = active;
    }
}
