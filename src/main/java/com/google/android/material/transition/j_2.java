/*
 * A merged component under a short name: f is the provision the app's copy of Stripe's
 * DelegatingProvider hands on.
 */
package com.google.android.material.transition;

public interface j_2 {
    Object f();
}
