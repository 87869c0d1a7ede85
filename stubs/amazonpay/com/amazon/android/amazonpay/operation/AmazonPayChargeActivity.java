/*
 * Stand-in for the Amazon Pay SDK's charge (and authorization) screen (no registry serves the SDK):
 * no Amazon Pay service can be had here, so it ends at once with the payment (or link) cancelled.
 */
package com.amazon.android.amazonpay.operation;

import android.app.Activity;
import android.os.Bundle;

public class AmazonPayChargeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
