/*
 * Stand-in for Firebase Sessions' repackaged Dagger Provider (not served).
 */
package com.google.firebase.sessions.dagger.internal;

public interface b_2 {
    Object get();
}
