/*
 * Stand-in for Firebase Dynamic Links: the link service behind it has been shut down and no Firebase
 * project can be had here. A link that opened the app arrives as the intent's data, so the pending
 * link is that data, and an intent without data has none.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public Task<b_2> getDynamicLink(Intent intent) {
        return Tasks.forResult(intent == null || intent.getData() == null ? null : new b_2(intent.getData()));
    }
}
