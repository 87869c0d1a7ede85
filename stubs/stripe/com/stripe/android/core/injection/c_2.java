/*
 * Stand-in for Stripe's merged coroutine-context factories: kind 1 (a, from the module) the work context, kind 0 the UI context (no registry serves Stripe's SDK).
 */
package com.stripe.android.core.injection;

public final class c_2 implements dagger.internal.Factory {
    private final CoroutineContextModule module;
    private final int kind;

    public c_2(CoroutineContextModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    public static c_2 a(CoroutineContextModule module) {
        return new c_2(module, 1);
    }

    @Override
    public Object get() {
        return kind == 1 ? module.provideWorkContext() : module.provideUIContext();
    }
}
