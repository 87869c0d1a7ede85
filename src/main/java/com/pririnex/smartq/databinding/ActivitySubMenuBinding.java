/*
 * The views of activity_sub_menu, the sub-menu screen: the search box and a dish's choices.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;

/**
 * Views are found once by id in the constructor and kept in final fields.
 */
public final class ActivitySubMenuBinding extends ViewDataBinding {
    /**
     * This is the framework android.widget.SearchView; the layout must use that class, since the
     * AppCompat SearchView is not a subclass of it and would fail the cast.
     */
    public final SearchView searchView;
    public final TextView foodName;
    public final RecyclerView optionsList;
    public final TextView noResultsView;

    public ActivitySubMenuBinding(View root) {
        super(null, root, 0);
        searchView = root.findViewById(R.id.searchView);
        foodName = root.findViewById(R.id.foodName);
        optionsList = root.findViewById(R.id.optionsList);
        // Null if the layout has no view with this id.
        noResultsView = root.findViewById(R.id.noResultsView);
    }
}
