/*
 * The views of row_cost_center, the row of the cost center an order is billed to.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.p;

import com.pririnex.compass.time.eat.R;

public final class RowCostCenterBinding extends p {
    public final TextView costCenterTextView;

    public RowCostCenterBinding(View root) {
        super(0, root, null);
        costCenterTextView = root.findViewById(R.id.costCenterTextView);
    }
}
