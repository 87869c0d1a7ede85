/*
 * Stand-in for Stripe's Google Pay launcher factory (Google Pay is not served) (no registry serves Stripe's SDK).
 */
package com.stripe.android.googlepaylauncher;

public final class g_2 implements dagger.internal.c_2 {
    private final dagger.internal.g_2 context;
    private final dagger.internal.g_2 config;
    private final dagger.internal.g_2 logger;
    private final dagger.internal.g_2 repository;
    private final int kind;

    public g_2(dagger.internal.g_2 context, dagger.internal.g_2 config, dagger.internal.g_2 logger, dagger.internal.g_2 repository, int kind) {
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
