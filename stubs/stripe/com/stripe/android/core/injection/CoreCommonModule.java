/*
 * Stand-in for Stripe's CoreCommonModule: the logger, on when logging is enabled (no registry serves Stripe's SDK).
 */
package com.stripe.android.core.injection;

import com.stripe.android.core.d_2;

public final class CoreCommonModule {
    public d_2 provideLogger(boolean enableLogging) {
        return new d_2(enableLogging);
    }
}
