/*
 * Stand-in for Stripe's payment launcher factories (the launcher is not served) (no registry serves Stripe's SDK).
 */
package com.stripe.android.payments;

public final class n implements dagger.internal.Factory {
    private final dagger.internal.Provider context;
    private final dagger.internal.Provider publishableKeyProvider;
    private final dagger.internal.Provider repository;
    private final dagger.internal.Provider logger;
    private final dagger.internal.Provider workContext;
    private final int kind;

    public n(dagger.internal.Provider context, dagger.internal.Provider publishableKeyProvider, dagger.internal.Provider repository, dagger.internal.Provider logger, dagger.internal.Provider workContext, int kind) {
        this.context = context;
        this.publishableKeyProvider = publishableKeyProvider;
        this.repository = repository;
        this.logger = logger;
        this.workContext = workContext;
        this.kind = kind;
    }

    /**
     * In this stub get always throws, while a generated Dagger factory would return the built
     * launcher part instead of ignoring its providers.
     */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("Stripe's payment launcher is not served here");
    }
}
