/*
 * Holds one option row's binding and wires its checkbox: the constructor passes binding.getRoot() to D0,
 * keeps the binding for onBindViewHolder, and sets a PreferenceClickDelegate built from the
 * adapter, this holder and 19 as the checkbox's click listener.
 */
package com.pririnex.smartq.menu_filtering.adapter;

import androidx.recyclerview.widget.D0;

import com.pririnex.smartq.databinding.ListMenuFilterOptionBinding;
import com.pririnex.smartq.home.account.preferences.PreferenceClickDelegate;

public final class MenuFilterOptionViewHolder extends D0 {
    public static final int DEFAULT_VIEW_TYPE;
    public final ListMenuFilterOptionBinding binding;

    static {
        DEFAULT_VIEW_TYPE = 0;
    }

    public MenuFilterOptionViewHolder(MenuFilterOptionAdapter menuFilterOptionAdapter, ListMenuFilterOptionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        PreferenceClickDelegate preferenceClickDelegate = new PreferenceClickDelegate(menuFilterOptionAdapter, this, 19);
        binding.optionCheckBox.setOnClickListener(preferenceClickDelegate);
    }
}
