/*
 * Stand-in for Stripe's StripePaymentLauncherAssistedFactory (a type the app's injection code passes on) (no registry serves Stripe's SDK).
 */
package com.stripe.android.payments.paymentlauncher;

public interface v {
}
