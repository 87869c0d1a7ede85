/*
 * The views of list_menu_filter_type, a filter-type row of the menu filter sheet, with its count
 * badge.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

public final class ListMenuFilterTypeBinding extends ViewDataBinding {
    public final TextView filterTypeName;
    public final TextView filterCount;
    public final LinearLayout filterTypeContainer;

    public ListMenuFilterTypeBinding(View root) {
        super(null, root, 0);
        filterTypeName = root.findViewById(R.id.filterTypeName);
        filterCount = root.findViewById(R.id.filterCount);
        filterTypeContainer = root.findViewById(R.id.filterTypeContainer);
    }
}
