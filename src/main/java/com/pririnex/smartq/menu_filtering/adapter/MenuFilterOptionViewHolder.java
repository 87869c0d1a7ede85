/*
 * Holds one option row's binding and wires its checkbox: the constructor passes binding.getRoot() to RecyclerView.ViewHolder,
 * keeps the binding for onBindViewHolder, and sets a RowClickListener built from the
 * adapter, this holder and 19 as the checkbox's click listener.
 */
package com.pririnex.smartq.menu_filtering.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.smartq.databinding.ListMenuFilterOptionBinding;
import com.pririnex.smartq.home.account.preferences.RowClickListener;

public final class MenuFilterOptionViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE;
    public final ListMenuFilterOptionBinding binding;

    static {
        DEFAULT_VIEW_TYPE = 0;
    }

    public MenuFilterOptionViewHolder(MenuFilterOptionAdapter menuFilterOptionAdapter, ListMenuFilterOptionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        RowClickListener preferenceClickDelegate = new RowClickListener(menuFilterOptionAdapter, this, 19);
        binding.optionCheckBox.setOnClickListener(preferenceClickDelegate);
    }
}
