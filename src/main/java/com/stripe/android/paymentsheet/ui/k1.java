/*
 * An animator listener of the app's screens, by kind: 2 follows IntentAuthActivity's success
 * animation, whose end the screen's own timer already acts on.
 */
package com.stripe.android.paymentsheet.ui;

import android.animation.AnimatorListenerAdapter;

public final class k1 extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public k1(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
