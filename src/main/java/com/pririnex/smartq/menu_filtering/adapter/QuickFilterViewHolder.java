/*
 * Holds one quick-filter row: passes binding.getRoot() to RecyclerView.ViewHolder, keeps the binding, and attaches a
 * RowClickListener built from the QuickFilterAdapter, this holder and 21 as the click
 * listener of quickFilterContainer, so taps on that container go through the delegate.
 */
package com.pririnex.smartq.menu_filtering.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.smartq.databinding.ListQuickFilterBinding;
import com.pririnex.smartq.home.account.preferences.RowClickListener;

public final class QuickFilterViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE;
    public final ListQuickFilterBinding binding;

    static {
        DEFAULT_VIEW_TYPE = 0;
    }

    public QuickFilterViewHolder(QuickFilterAdapter quickFilterAdapter, ListQuickFilterBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        RowClickListener preferenceClickDelegate = new RowClickListener(quickFilterAdapter, this, 21);
        binding.quickFilterContainer.setOnClickListener(preferenceClickDelegate);
    }
}
