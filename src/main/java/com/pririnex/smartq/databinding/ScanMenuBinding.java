/*
 * The views of activity_scan_menu, the scan-and-go screen: its search box, the short menu, the
 * cart buttons and where snackbars show.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;

/**
 * Binds the scan-and-go screen's views for code that drives them. This class sets no content and
 * reacts to no data, since the base is given zero observed fields.
 */
public final class ScanMenuBinding extends ViewDataBinding {
    public final SearchView searchView;
    public final TextView restaurantName;
    public final RecyclerView menuRecyclerView;
    public final ProgressBar progressBar;
    public final Button closeButton;
    public final Button clearCartButton;
    public final Button cartButton;
    public final View snackbarAnchor;

    /**
     * Each view is found once by id under root and kept in a final field. If the layout lacks an
     * id, that field stays null for the binding's life.
     */
    public ScanMenuBinding(View root) {
        super(null, root, 0);
        searchView = root.findViewById(R.id.searchView);
        restaurantName = root.findViewById(R.id.restaurantName);
        menuRecyclerView = root.findViewById(R.id.menuRecyclerView);
        progressBar = root.findViewById(R.id.progressBar);
        closeButton = root.findViewById(R.id.closeButton);
        clearCartButton = root.findViewById(R.id.clearCartButton);
        cartButton = root.findViewById(R.id.cartButton);
        snackbarAnchor = root.findViewById(R.id.snackbarAnchor);
    }
}
