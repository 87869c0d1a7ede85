/*
 * Stand-in for Stripe's PaymentAnalyticsRequestFactory: the app's context, the publishable key function and the product usage tokens (no registry serves Stripe's SDK).
 */
package com.stripe.android.networking;

import android.content.Context;

import java.util.Set;

public final class g_2 {
    public final Context context;
    public final kotlin.jvm.functions.Function0 publishableKeyProvider;
    public final Set productUsageTokens;

    public g_2(Context context, kotlin.jvm.functions.Function0 publishableKeyProvider, Set productUsageTokens) {
        this.context = context;
        this.publishableKeyProvider = publishableKeyProvider;
        this.productUsageTokens = productUsageTokens;
    }
}
