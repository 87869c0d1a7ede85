/*
 * Stand-in for Stripe's ErrorReporter (a type the app's injection code passes on) (no registry serves Stripe's SDK).
 */
package com.stripe.android.payments.core.analytics;

public interface f_2 {
}
