/*
 * Stand-in for Stripe's payment launcher factories (the launcher is not served) (no registry serves Stripe's SDK).
 */
package com.stripe.android.payments;

public final class n implements dagger.internal.c_2 {
    private final dagger.internal.g_2 context;
    private final dagger.internal.g_2 publishableKeyProvider;
    private final dagger.internal.g_2 repository;
    private final dagger.internal.g_2 logger;
    private final dagger.internal.g_2 workContext;
    private final int kind;

    public n(dagger.internal.g_2 context, dagger.internal.g_2 publishableKeyProvider, dagger.internal.g_2 repository, dagger.internal.g_2 logger, dagger.internal.g_2 workContext, int kind) {
        this.context = context;
        this.publishableKeyProvider = publishableKeyProvider;
        this.repository = repository;
        this.logger = logger;
        this.workContext = workContext;
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("Stripe's payment launcher is not served here");
    }
}
