/*
 * Stand-in for Crashlytics' Settings (firebase-crashlytics, not served): the app settings fetched
 * at start-up.
 */
package com.google.firebase.crashlytics.internal.settings;

public final class b_2 {
}
