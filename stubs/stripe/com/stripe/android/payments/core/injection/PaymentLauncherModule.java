/*
 * Stand-in for Stripe's PaymentLauncherModule (a module the app's payment-launcher component takes) (no registry serves Stripe's SDK).
 */
package com.stripe.android.payments.core.injection;

public final class PaymentLauncherModule {
}
