/*
 * Stand-in for Stripe's AnalyticsRequestExecutor (a type the app's injection code passes on) (no registry serves Stripe's SDK).
 */
package com.stripe.android.core.networking;

public interface c_2 {
}
