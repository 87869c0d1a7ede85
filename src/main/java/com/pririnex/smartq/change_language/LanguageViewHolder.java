/*
 * Row holder for the language list that keeps the row's view binding and a reference to the owning
 * adapter, so bind code can reach the adapter's selected language id.
 */
package com.pririnex.smartq.change_language;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.smartq.databinding.ListLocaleLanguageBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageAdapter adapter;
    public final ListLocaleLanguageBinding binding;

    public static final int DEFAULT_VALUE = 0;


    public LanguageViewHolder(LanguageAdapter adapter, ListLocaleLanguageBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
