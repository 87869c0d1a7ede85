/*
 * The views of activity_payment_info, the screen of the ways to pay for an order.
 */
package com.pririnex.smartq.databinding;

import android.view.View;

import androidx.databinding.p;

import com.pririnex.compass.time.eat.R;

public final class ActivityPaymentInfoBinding extends p {
    public final ContentPaymentInfoBinding content;

    public ActivityPaymentInfoBinding(View root) {
        super(0, root, null);
        content = new ContentPaymentInfoBinding(root.findViewById(R.id.content));
    }
}
