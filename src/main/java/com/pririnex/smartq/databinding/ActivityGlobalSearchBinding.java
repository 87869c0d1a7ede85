/*
 * The views of activity_global_search: the search layout (its container), the search box, apart
 * from it, and the dishes found.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;

public final class ActivityGlobalSearchBinding extends ViewDataBinding {
    public final SearchLayout searchLayout;
    public final SearchView searchView;
    public final RecyclerView resultsList;
    public final TextView emptyText;

    public ActivityGlobalSearchBinding(View root) {
        super(null, root, 0);
        searchLayout = new SearchLayout(root);
        searchView = root.findViewById(R.id.searchView);
        resultsList = root.findViewById(R.id.resultsList);
        emptyText = root.findViewById(R.id.emptyText);
    }

    /** The search layout of the screen. */
    public static final class SearchLayout {
        public final LinearLayout searchContainer;

        SearchLayout(View root) {
            searchContainer = root.findViewById(R.id.searchContainer);
        }
    }
}
