/*
 * Stand-in for Stripe's LinkApiRepository: what it is built from; there is no Link service to call (no registry serves Stripe's SDK).
 */
package com.stripe.android.link.repositories;

import com.stripe.android.networking.Z;
import com.stripe.android.payments.core.analytics.f_2;

import java.util.Locale;

import kotlin.coroutines.CoroutineContext;

/**
 * This stub only keeps its constructor arguments in public fields and has no methods, unlike
 * Stripe's Link repository, which sends Link API requests.
 */
public final class k_2 {
    public final kotlin.jvm.functions.Function0 publishableKeyProvider;
    public final kotlin.jvm.functions.Function0 stripeAccountIdProvider;
    public final Z stripeRepository;
    public final com.stripe.android.repository.a_2 consumersApiService;
    public final CoroutineContext workContext;
    public final Locale locale;
    public final f_2 errorReporter;

    public k_2(kotlin.jvm.functions.Function0 publishableKeyProvider, kotlin.jvm.functions.Function0 stripeAccountIdProvider, Z stripeRepository,
            com.stripe.android.repository.a_2 consumersApiService, CoroutineContext workContext, Locale locale, f_2 errorReporter) {
        this.publishableKeyProvider = publishableKeyProvider;
        this.stripeAccountIdProvider = stripeAccountIdProvider;
        this.stripeRepository = stripeRepository;
        this.consumersApiService = consumersApiService;
        this.workContext = workContext;
        this.locale = locale;
        this.errorReporter = errorReporter;
    }
}
