/*
 * Stand-in for Stripe's Android SDK (no registry serves it), under the short name its callers use:
 * the Google Pay launcher's readiness callback; a(ready) is onReady.
 */
package com.stripe.android.googlepaylauncher;

public interface B {
    void a(boolean ready);
}
