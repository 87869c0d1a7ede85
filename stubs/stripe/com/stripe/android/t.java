/*
 * Stand-in for Stripe's merged factories: a builds the PaymentAnalyticsRequestFactory factory from the context, the publishable key function and the product usage tokens; kind 0 builds a part of the Google Pay launcher, which is not served (no registry serves Stripe's SDK).
 */
package com.stripe.android;

import android.content.Context;

import dagger.internal.Provider;

import java.util.Set;

public final class t implements dagger.internal.Factory {
    private final Provider first;
    private final Provider second;
    private final Provider third;
    private final int kind;

    public t(Provider first, Provider second, Provider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public static t a(Provider context, Provider publishableKeyProvider, Provider productUsageTokens) {
        return new t(context, publishableKeyProvider, productUsageTokens, 1);
    }

    @Override
    public Object get() {
        if (kind == 1) {
            return new com.stripe.android.networking.g_2((Context) first.get(), (kotlin.jvm.functions.Function0) second.get(), (Set) third.get());
        }
        throw new UnsupportedOperationException("Stripe's Google Pay launcher (kind " + kind + ") is not served here");
    }
}
