/*
 * Stand-in for Stripe's DefaultAnalyticsRequestExecutor: its logger and work context (no registry serves Stripe's SDK).
 */
package com.stripe.android.core.networking;

import com.stripe.android.core.d_2;

import kotlin.coroutines.CoroutineContext;

public final class DefaultAnalyticsRequestExecutor implements c_2 {
    public final d_2 logger;
    public final CoroutineContext workContext;

    public DefaultAnalyticsRequestExecutor(d_2 logger, CoroutineContext workContext) {
        this.logger = logger;
        this.workContext = workContext;
    }
}
