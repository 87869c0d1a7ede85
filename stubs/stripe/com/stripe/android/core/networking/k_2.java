/*
 * Stand-in for Stripe's merged factories: a builds the DefaultAnalyticsRequestExecutor factory from a logger and a work context; kinds 4 and 6 build parts of the Google Pay launcher, which is not served (no registry serves Stripe's SDK).
 */
package com.stripe.android.core.networking;

import com.stripe.android.core.d_2;

import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class k_2 implements dagger.internal.Factory {
    private final Provider first;
    private final Provider second;
    private final int kind;

    public k_2(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public static k_2 a(Provider logger, Provider workContext) {
        return new k_2(logger, workContext, 0);
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return new DefaultAnalyticsRequestExecutor((d_2) first.get(), (CoroutineContext) second.get());
        }
        throw new UnsupportedOperationException("Stripe's Google Pay launcher (kind " + kind + ") is not served here");
    }
}
