/*
 * A failure listener of the app's screens, by kind: 17 shows IntentAuthActivity's invalid-link
 * state when its dynamic link cannot be read.
 */
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.OnFailureListener;
import com.pririnex.smartq.intent_auth.IntentAuthActivity;
import com.pririnex.smartq.intent_auth.InvalidLinkStateKt;

public final class b_2 implements OnFailureListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        if (kind == 17) {
            InvalidLinkStateKt.showInvalidLink((IntentAuthActivity) target);
        }
    }
}
