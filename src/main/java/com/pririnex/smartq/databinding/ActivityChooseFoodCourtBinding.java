/*
 * The views of activity_choose_food_court that the food court search reads: the search box, the
 * empty state with its hint and its no-results message.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

public final class ActivityChooseFoodCourtBinding extends ViewDataBinding {
    public final SearchView filterSearchView;
    public final View emptyStateLayout;
    public final View searchHintLayout;
    public final View noResultsLayout;
    public final TextView filterSearchErrorTextView;

    public ActivityChooseFoodCourtBinding(View root) {
        super(null, root, 0);
        filterSearchView = root.findViewById(R.id.filterSearchView);
        emptyStateLayout = root.findViewById(R.id.emptyStateLayout);
        searchHintLayout = root.findViewById(R.id.searchHintLayout);
        noResultsLayout = root.findViewById(R.id.noResultsLayout);
        filterSearchErrorTextView = root.findViewById(R.id.filterSearchErrorTextView);
    }
}
