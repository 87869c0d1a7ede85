/*
 * The views of bottom_sheet_menu_filter, the menu filter sheet: the filter types, the options of
 * the picked one and its buttons.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;

/**
 * Five views found once by id; no adapter or listener is set here, so the lists and buttons do
 * nothing until the caller wires them.
 */
public final class BottomSheetMenuFilterBinding extends ViewDataBinding {
    /**
     * Two separate RecyclerViews, so each needs its own adapter.
     */
    public final RecyclerView filterTypesRecyclerView;
    public final RecyclerView filterOptionsRecyclerView;
    public final Button applyButton;
    public final Button clearButton;
    public final Button closeButton;

    /**
     * Each lookup searches root and its descendants; a missing id leaves that field null.
     */
    public BottomSheetMenuFilterBinding(View root) {
        super(null, root, 0);
        filterTypesRecyclerView = root.findViewById(R.id.filterTypesRecyclerView);
        filterOptionsRecyclerView = root.findViewById(R.id.filterOptionsRecyclerView);
        applyButton = root.findViewById(R.id.applyButton);
        clearButton = root.findViewById(R.id.clearButton);
        closeButton = root.findViewById(R.id.closeButton);
    }
}
