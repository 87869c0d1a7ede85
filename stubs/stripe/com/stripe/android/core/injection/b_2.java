/*
 * Stand-in for Stripe's logger factory: a builds it from the module and the enable-logging flag (no registry serves Stripe's SDK).
 */
package com.stripe.android.core.injection;

import dagger.internal.g_2;

public final class b_2 implements dagger.internal.c_2 {
    private final CoreCommonModule module;
    private final g_2 enableLogging;

    private b_2(CoreCommonModule module, g_2 enableLogging) {
        this.module = module;
        this.enableLogging = enableLogging;
    }

    public static b_2 a(CoreCommonModule module, g_2 enableLogging) {
        return new b_2(module, enableLogging);
    }

    @Override
    public Object get() {
        return module.provideLogger((Boolean) enableLogging.get());
    }
}
