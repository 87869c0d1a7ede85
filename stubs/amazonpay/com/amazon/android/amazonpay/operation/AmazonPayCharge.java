/*
 * Stand-in for the Amazon Pay SDK (no registry serves it): the intent of the screen that charges a
 * payment request. That screen (AmazonPayChargeActivity) can reach no Amazon Pay service, so the
 * payment ends cancelled.
 */
package com.amazon.android.amazonpay.operation;

import android.content.Context;
import android.content.Intent;

import com.amazon.android.apay.common.model.AmazonPaymentRequest;

public final class AmazonPayCharge {
    public static Intent getChargeIntent(AmazonPaymentRequest request, Context context) {
        return new Intent(context, AmazonPayChargeActivity.class)
                .putExtra("instrumentType", request.instrumentType.getType())
                .putExtra("paymentUrl", request.paymentUrl);
    }
}
