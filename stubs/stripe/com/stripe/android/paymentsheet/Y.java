/*
 * Stand-in for Stripe's IntentConfirmationInterceptor (a type the app's injection code passes on) (no registry serves Stripe's SDK).
 */
package com.stripe.android.paymentsheet;

public interface Y {
}
