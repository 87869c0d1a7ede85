/*
 * A Runnable of the app's screens, by kind: 9 lays out again a view whose content changed (the
 * account menu's greeting, the payment-methods screen's progress layout).
 */
package com.google.android.gms.stats;

import android.view.View;

public final class b_2 implements Runnable {
    public final View view;
    public final int kind;

    public b_2(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.requestLayout();
    }
}
