/*
 * Stand-in for Stripe's StripeApiRepository: what it is built from; there is no Stripe server to call (no registry serves Stripe's SDK).
 */
package com.stripe.android.networking;

import android.content.Context;

import com.stripe.android.core.d_2;
import com.stripe.android.core.networking.c_2;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;

/**
 * This stub only keeps its constructor arguments in public fields and has no request methods,
 * unlike Stripe's API repository, which calls Stripe's servers.
 */
public final class X implements Z {
    public final Context context;
    public final kotlin.jvm.functions.Function0 publishableKeyProvider;
    public final CoroutineContext workContext;
    public final Set productUsageTokens;
    public final g_2 paymentAnalyticsRequestFactory;
    public final c_2 analyticsRequestExecutor;
    public final d_2 logger;

    public X(Context context, kotlin.jvm.functions.Function0 publishableKeyProvider, CoroutineContext workContext, Set productUsageTokens,
            g_2 paymentAnalyticsRequestFactory, c_2 analyticsRequestExecutor, d_2 logger) {
        this.context = context;
        this.publishableKeyProvider = publishableKeyProvider;
        this.workContext = workContext;
        this.productUsageTokens = productUsageTokens;
        this.paymentAnalyticsRequestFactory = paymentAnalyticsRequestFactory;
        this.analyticsRequestExecutor = analyticsRequestExecutor;
        this.logger = logger;
    }
}
