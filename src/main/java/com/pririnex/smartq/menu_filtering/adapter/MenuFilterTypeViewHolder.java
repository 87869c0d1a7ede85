/*
 * Holds one filter-type row: passes binding.getRoot() to D0, keeps the binding and the adapter, and makes
 * a PreferenceClickDelegate built with 20 the click listener of filterTypeContainer, so a tap
 * anywhere in that container is handled.
 */
package com.pririnex.smartq.menu_filtering.adapter;

import androidx.recyclerview.widget.D0;

import com.pririnex.smartq.databinding.ListMenuFilterTypeBinding;
import com.pririnex.smartq.home.account.preferences.PreferenceClickDelegate;

public final class MenuFilterTypeViewHolder extends D0 {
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
        PreferenceClickDelegate preferenceClickDelegate = new PreferenceClickDelegate(menuFilterTypeAdapter, this, 20);
        binding.filterTypeContainer.setOnClickListener(preferenceClickDelegate);
    }
}
