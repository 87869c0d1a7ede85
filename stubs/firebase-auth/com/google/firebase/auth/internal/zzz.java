/*
 * Stand-in for Firebase Auth's AuthResult (not served): the user (a), the additional user info
 * (b) and the detail (d) a continuation attaches.
 */
package com.google.firebase.auth.internal;

public final class zzz {
    public final Object a;
    public final Object b;
    public final Object d;

    public zzz(Object a, Object b, Object d) {
        this.a = a;
        this.b = b;
        this.d = d;
    }
}
