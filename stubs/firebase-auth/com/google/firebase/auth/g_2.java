/*
 * Stand-in for Firebase Auth's FirebaseAuthException (not served) under the short name its
 * continuations check: b is the tenant-bound detail a continuation attaches.
 */
package com.google.firebase.auth;

public class g_2 extends Exception {
    public Object b;

    public g_2(String message) {
        super(message);
    }
}
