/*
 * The views of fragment_order_success, an order's screen once it is placed.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.p;

import com.pririnex.compass.time.eat.R;

public final class FragmentOrderSuccessBinding extends p {
    public final View loaderLayout;
    public final View contentLayout;
    public final TextView orderStatusText;
    public final Button markServedButton;

    public FragmentOrderSuccessBinding(View root) {
        super(0, root, null);
        loaderLayout = root.findViewById(R.id.loaderLayout);
        contentLayout = root.findViewById(R.id.contentLayout);
        orderStatusText = root.findViewById(R.id.orderStatusText);
        markServedButton = root.findViewById(R.id.markServedButton);
    }
}
