/*
 * Stand-in for Stripe's payment launcher view model factory (the launcher is not served) (no registry serves Stripe's SDK).
 */
package com.stripe.android.payments.core.injection;

import dagger.internal.Provider;

public final class c_2 implements dagger.internal.Factory {
    private final PaymentLauncherModule module;
    private final Provider[] providers;

    public c_2(PaymentLauncherModule module, Provider context, Provider enableLogging, Provider workContext, Provider uiContext, Provider threeDs1IntentReturnUrlMap,
            Provider paymentAnalyticsRequestFactory, Provider publishableKeyProvider, Provider productUsage, Provider isInstantApp, dagger.internal.d_2 includePaymentSheetAuthenticators) {
        this.module = module;
        this.providers = new Provider[] {context, enableLogging, workContext, uiContext, threeDs1IntentReturnUrlMap, paymentAnalyticsRequestFactory,
                publishableKeyProvider, productUsage, isInstantApp, includePaymentSheetAuthenticators};
    }

    /**
     * In this stub get always throws, while a generated Dagger factory would return the view model
     * factory built from these providers.
     */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("Stripe's payment launcher is not served here");
    }
}
