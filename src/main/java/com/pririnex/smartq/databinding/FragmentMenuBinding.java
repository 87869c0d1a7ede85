/*
 * The views of fragment_menu, the menu: its search box, buttons (the cart's too), quick filters,
 * dishes and search results.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;

/**
 * Nine views found once by id; none of the three lists gets an adapter here.
 */
public final class FragmentMenuBinding extends ViewDataBinding {
    /**
     * The framework android.widget.SearchView, not the AppCompat one, which is not its subclass
     * and would fail the cast.
     */
    public final SearchView searchView;
    public final Button filterButton;
    public final Button categoriesButton;
    public final Button scanButton;
    public final Button cartButton;
    public final RecyclerView quickFilterList;
    public final RecyclerView menuList;
    public final LinearLayout searchResultsLayout;
    public final RecyclerView searchResultsList;

    /**
     * Each lookup searches root and all descendants, so nesting does not matter, but if two views
     * share an id only the first one found is kept.
     */
    public FragmentMenuBinding(View root) {
        // No binding component and zero tracked fields, so nothing here rebinds.
        super(null, root, 0);
        searchView = root.findViewById(R.id.searchView);
        filterButton = root.findViewById(R.id.filterButton);
        categoriesButton = root.findViewById(R.id.categoriesButton);
        scanButton = root.findViewById(R.id.scanButton);
        cartButton = root.findViewById(R.id.cartButton);
        quickFilterList = root.findViewById(R.id.quickFilterList);
        menuList = root.findViewById(R.id.menuList);
        searchResultsLayout = root.findViewById(R.id.searchResultsLayout);
        searchResultsList = root.findViewById(R.id.searchResultsList);
    }
}
