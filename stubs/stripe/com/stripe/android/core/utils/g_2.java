/*
 * Stand-in for Stripe's merged factory the Google Pay launcher's component builds from the app's context (the launcher is not served) (no registry serves Stripe's SDK).
 */
package com.stripe.android.core.utils;

public final class g_2 implements dagger.internal.Factory {
    private final dagger.internal.Provider context;
    private final int kind;

    public g_2(dagger.internal.Provider context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("Stripe's Google Pay launcher is not served here");
    }
}
