/*
 * Stand-in for Stripe's logger factory: a builds it from the module and the enable-logging flag (no registry serves Stripe's SDK).
 */
package com.stripe.android.core.injection;

import dagger.internal.Provider;

public final class b_2 implements dagger.internal.Factory {
    private final CoreCommonModule module;
    private final Provider enableLogging;

    private b_2(CoreCommonModule module, Provider enableLogging) {
        this.module = module;
        this.enableLogging = enableLogging;
    }

    public static b_2 a(CoreCommonModule module, Provider enableLogging) {
        return new b_2(module, enableLogging);
    }

    @Override
    public Object get() {
        return module.provideLogger((Boolean) enableLogging.get());
    }
}
