/*
 * The views of list_quick_filter, a quick filter of the menu.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.p;

import com.pririnex.compass.time.eat.R;

public final class ListQuickFilterBinding extends p {
    public final LinearLayout quickFilterContainer;
    public final TextView quickFilterText;

    public ListQuickFilterBinding(View root) {
        super(0, root, null);
        quickFilterContainer = root.findViewById(R.id.quickFilterContainer);
        quickFilterText = root.findViewById(R.id.quickFilterText);
    }
}
