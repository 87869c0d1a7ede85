/*
 * The views of content_payment_info: the saved cards and the progress shown while one is removed.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

public final class ContentPaymentInfoBinding extends ViewDataBinding {
    public final LinearLayout savedCardsList;
    public final View progressLayout;

    public ContentPaymentInfoBinding(View root) {
        super(null, root, 0);
        savedCardsList = root.findViewById(R.id.savedCardsList);
        progressLayout = root.findViewById(R.id.progressLayout);
    }
}
