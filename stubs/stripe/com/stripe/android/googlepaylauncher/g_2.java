/*
 * Stand-in for Stripe's Google Pay launcher factory (Google Pay is not served) (no registry serves Stripe's SDK).
 */
package com.stripe.android.googlepaylauncher;

public final class g_2 implements dagger.internal.Factory {
    private final dagger.internal.Provider context;
    private final dagger.internal.Provider config;
    private final dagger.internal.Provider logger;
    private final dagger.internal.Provider repository;
    private final int kind;

    public g_2(dagger.internal.Provider context, dagger.internal.Provider config, dagger.internal.Provider logger, dagger.internal.Provider repository, int kind) {
        this.context = context;
        this.config = config;
        this.logger = logger;
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("Stripe's Google Pay launcher is not served here");
    }
}
