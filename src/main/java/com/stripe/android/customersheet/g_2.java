/*
 * A Function0 of the app's screens that make their view models by `viewModels()`, by kind: 24
 * gives the activity's view-model store, 23 its default view-model factory.
 */
package com.stripe.android.customersheet;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class g_2 implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public g_2(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 24 ? activity.getViewModelStore() : activity.getDefaultViewModelProviderFactory();
    }
}
