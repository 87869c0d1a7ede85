/*
 * Stand-in for the Firebase Auth continuation owner (not served) whose d the app's continuation
 * attaches to a sign-in's result or failure.
 */
package com.google.firebase.auth.internal;

public final class zzal {
    public final Object d;

    public zzal(Object d) {
        this.d = d;
    }
}
