/*
 * A click listener of the app's screens, by kind: 22 closes IntentAuthActivity from its error state.
 */
package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

public final class q implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public q(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 22) {
            ((Activity) target).finish();
        }
    }
}
