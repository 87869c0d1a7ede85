/*
 * Stand-in for Stripe's PaymentConfiguration: a is the publishable key, b the connected account (no registry serves Stripe's SDK).
 */
package com.stripe.android;

public final class PaymentConfiguration {
    public final String a;
    public final String b;

    public PaymentConfiguration(String publishableKey, String stripeAccountId) {
        this.a = publishableKey;
        this.b = stripeAccountId;
    }
}
