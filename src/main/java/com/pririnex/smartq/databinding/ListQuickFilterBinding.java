/*
 * The views of list_quick_filter, a quick filter of the menu.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

/**
 * Only holds the quick filter's container and its text. The container is typed as a LinearLayout,
 * so layout parameters and click handling can be set on it without a cast.
 */
public final class ListQuickFilterBinding extends ViewDataBinding {
    public final LinearLayout quickFilterContainer;
    public final TextView quickFilterText;

    /**
     * Each view is found once by id. Because the fields are final, a view the layout does not
     * contain stays null for the binding's whole life.
     */
    public ListQuickFilterBinding(View root) {
        super(null, root, 0);
        quickFilterContainer = root.findViewById(R.id.quickFilterContainer);
        quickFilterText = root.findViewById(R.id.quickFilterText);
    }
}
