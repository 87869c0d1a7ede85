/*
 * Stand-in for Stripe's Logger: whether it logs (no registry serves Stripe's SDK).
 */
package com.stripe.android.core;

public final class d_2 {
    public final boolean enabled;

    public d_2(boolean enabled) {
        this.enabled = enabled;
    }
}
