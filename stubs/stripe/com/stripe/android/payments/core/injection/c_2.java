/*
 * Stand-in for Stripe's payment launcher view model factory (the launcher is not served) (no registry serves Stripe's SDK).
 */
package com.stripe.android.payments.core.injection;

import dagger.internal.g_2;

public final class c_2 implements dagger.internal.c_2 {
    private final PaymentLauncherModule module;
    private final g_2[] providers;

    public c_2(PaymentLauncherModule module, g_2 context, g_2 enableLogging, g_2 workContext, g_2 uiContext, g_2 threeDs1IntentReturnUrlMap,
            g_2 paymentAnalyticsRequestFactory, g_2 publishableKeyProvider, g_2 productUsage, g_2 isInstantApp, dagger.internal.d_2 includePaymentSheetAuthenticators) {
        this.module = module;
        this.providers = new g_2[] {context, enableLogging, workContext, uiContext, threeDs1IntentReturnUrlMap, paymentAnalyticsRequestFactory,
                publishableKeyProvider, productUsage, isInstantApp, includePaymentSheetAuthenticators};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("Stripe's payment launcher is not served here");
    }
}
