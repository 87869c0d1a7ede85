/*
 * The views of activity_payment_info, the screen of the ways to pay for an order.
 */
package com.pririnex.smartq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

public final class ActivityPaymentInfoBinding extends ViewDataBinding {
    public final ContentPaymentInfoBinding content;

    public ActivityPaymentInfoBinding(View root) {
        super(null, root, 0);
        content = new ContentPaymentInfoBinding(root.findViewById(R.id.content));
    }
}
