/*
 * The views of list_menu_filter_type, a filter-type row of the menu filter sheet, with its count
 * badge.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.p;

import com.pririnex.compass.time.eat.R;

public final class ListMenuFilterTypeBinding extends p {
    public final TextView filterTypeName;
    public final TextView filterCount;
    public final LinearLayout filterTypeContainer;

    public ListMenuFilterTypeBinding(View root) {
        super(0, root, null);
        filterTypeName = root.findViewById(R.id.filterTypeName);
        filterCount = root.findViewById(R.id.filterCount);
        filterTypeContainer = root.findViewById(R.id.filterTypeContainer);
    }
}
