/*
 * Stand-in for Stripe's merged factory of the payment launcher's module (the launcher is not served) (no registry serves Stripe's SDK).
 */
package com.stripe.android.core.injection;

public final class a_2 implements dagger.internal.Factory {
    private final com.stripe.android.payments.core.injection.PaymentLauncherModule module;
    private final int kind;

    public a_2(com.stripe.android.payments.core.injection.PaymentLauncherModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("Stripe's payment launcher is not served here");
    }
}
