/*
 * Stand-in for Firebase Realtime Database's TokenChangeListener (not served): b is onTokenChange.
 */
package com.google.firebase.database.core;

public interface I {
    void b(String token);
}
