/*
 * The views of row_cost_center, the row of the cost center an order is billed to.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

public final class RowCostCenterBinding extends ViewDataBinding {
    public final TextView costCenterTextView;

    public RowCostCenterBinding(View root) {
        super(null, root, 0);
        costCenterTextView = root.findViewById(R.id.costCenterTextView);
    }
}
