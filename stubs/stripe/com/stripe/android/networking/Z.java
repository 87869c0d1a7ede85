/*
 * Stand-in for Stripe's StripeRepository (a type the app's injection code passes on) (no registry serves Stripe's SDK).
 */
package com.stripe.android.networking;

public interface Z {
}
