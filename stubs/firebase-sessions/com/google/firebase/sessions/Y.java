/*
 * Stand-in for a Firebase Sessions component (firebase-sessions, whose internals no registry
 * serves) that its Dagger factory builds from the app's Context.
 */
package com.google.firebase.sessions;

import android.content.Context;

public final class Y {
    public final Context a;

    public Y(Context context) {
        this.a = context;
    }
}
