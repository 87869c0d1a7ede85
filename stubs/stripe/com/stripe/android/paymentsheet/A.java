/*
 * Stand-in for Stripe's IntentConfirmationHandler.Factory: what it is built from (no registry serves Stripe's SDK).
 */
package com.stripe.android.paymentsheet;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.payments.core.analytics.f_2;
import com.stripe.android.payments.paymentlauncher.v;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.m;

import kotlin.jvm.functions.Function0;

/**
 * Only stores its dependencies in public fields; unlike Stripe's factory, it has no way to create
 * a confirmation handler from them.
 */
public final class A {
    public final Y intentConfirmationInterceptor;
    public final javax.inject.Provider paymentConfigurationProvider;
    public final m bacsMandateConfirmationLauncherFactory;
    public final v stripePaymentLauncherAssistedFactory;
    public final Object googlePayPaymentMethodLauncherFactory;
    public final SavedStateHandle savedStateHandle;
    public final Function0<?> statusBarColor;
    public final f_2 errorReporter;
    public final Object logger;

    public A(Y intentConfirmationInterceptor, javax.inject.Provider paymentConfigurationProvider, m bacsMandateConfirmationLauncherFactory,
            v stripePaymentLauncherAssistedFactory, Object googlePayPaymentMethodLauncherFactory, SavedStateHandle savedStateHandle,
            Function0<?> statusBarColor, f_2 errorReporter, Object logger) {
        this.intentConfirmationInterceptor = intentConfirmationInterceptor;
        this.paymentConfigurationProvider = paymentConfigurationProvider;
        this.bacsMandateConfirmationLauncherFactory = bacsMandateConfirmationLauncherFactory;
        this.stripePaymentLauncherAssistedFactory = stripePaymentLauncherAssistedFactory;
        this.googlePayPaymentMethodLauncherFactory = googlePayPaymentMethodLauncherFactory;
        this.savedStateHandle = savedStateHandle;
        this.statusBarColor = statusBarColor;
        this.errorReporter = errorReporter;
        this.logger = logger;
    }
}
