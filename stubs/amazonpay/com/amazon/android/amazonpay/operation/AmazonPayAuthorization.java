/*
 * Stand-in for the Amazon Pay SDK (no registry serves it): the intent of the screen that
 * authorizes the app to use the user's Amazon Pay wallet (links it). That screen
 * (AmazonPayChargeActivity) can reach no Amazon Pay service, so the link ends cancelled.
 */
package com.amazon.android.amazonpay.operation;

import android.content.Context;
import android.content.Intent;

public final class AmazonPayAuthorization {
    public static Intent getAuthorizationIntent(Context context) {
        return new Intent(context, AmazonPayChargeActivity.class);
    }
}
