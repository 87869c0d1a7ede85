/*
 * Stand-in for Stripe's merged factory of the payment launcher's module (the launcher is not served) (no registry serves Stripe's SDK).
 */
package com.stripe.android.payments.core.injection;

public final class b_2 implements dagger.internal.Factory {
    private final PaymentLauncherModule module;
    private final dagger.internal.Provider context;
    private final int kind;

    public b_2(PaymentLauncherModule module, dagger.internal.Provider context, int kind) {
        this.module = module;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("Stripe's payment launcher is not served here");
    }
}
