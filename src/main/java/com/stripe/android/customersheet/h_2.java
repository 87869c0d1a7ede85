/*
 * A Function0 of the app's screens that make their view models by `viewModels()`, by kind: 20
 * gives the activity's default creation extras.
 */
package com.stripe.android.customersheet;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class h_2 implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public h_2(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
