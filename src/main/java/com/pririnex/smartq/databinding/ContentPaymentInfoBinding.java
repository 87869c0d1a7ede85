/*
 * The views of content_payment_info: the saved cards and the progress shown while one is removed.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p;

import com.pririnex.compass.time.eat.R;

public final class ContentPaymentInfoBinding extends p {
    public final LinearLayout savedCardsList;
    public final View progressLayout;

    public ContentPaymentInfoBinding(View root) {
        super(0, root, null);
        savedCardsList = root.findViewById(R.id.savedCardsList);
        progressLayout = root.findViewById(R.id.progressLayout);
    }
}
