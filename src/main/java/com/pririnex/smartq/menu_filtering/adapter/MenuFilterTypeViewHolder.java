/*
 * Holds one filter-type row: passes binding.getRoot() to RecyclerView.ViewHolder, keeps the binding and the adapter, and makes
 * a RowClickListener built with 20 the click listener of filterTypeContainer, so a tap
 * anywhere in that container is handled.
 */
package com.pririnex.smartq.menu_filtering.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.smartq.databinding.ListMenuFilterTypeBinding;
import com.pririnex.smartq.home.account.preferences.RowClickListener;

public final class MenuFilterTypeViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE;
    /**
     * MenuFilterTypeAdapter.onBindViewHolder reads selectedFilterType through this field to pick
     * the row's styling.
     */
    public final MenuFilterTypeAdapter adapter;
    public final ListMenuFilterTypeBinding binding;

    static {
        DEFAULT_VIEW_TYPE = 0;
    }

    public MenuFilterTypeViewHolder(MenuFilterTypeAdapter menuFilterTypeAdapter, ListMenuFilterTypeBinding binding) {
        super(binding.getRoot());
        this.adapter = menuFilterTypeAdapter;
        this.binding = binding;
        RowClickListener preferenceClickDelegate = new RowClickListener(menuFilterTypeAdapter, this, 20);
        binding.filterTypeContainer.setOnClickListener(preferenceClickDelegate);
    }
}
