/*
 * The menu's quick filters: every filter option as a chip, the picked ones first, each group in
 * name order. A tap goes through the delegate each QuickFilterViewHolder installs.
 */
package com.pririnex.smartq.menu_filtering.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.databinding.ListQuickFilterBinding;
import com.pririnex.smartq.home.menu.MenuFragment;
import com.pririnex.smartq.menu_filtering.model.MenuFilterState;
import com.pririnex.smartq.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QuickFilterAdapter extends RecyclerView.Adapter<QuickFilterViewHolder> {
    public final MenuFragment fragment;
    /**
     * These are the rows in display order: sortQuickFilterWithSelectedFirst rebuilds the list, and
     * getItemCount and onBindViewHolder read it by position.
     */
    public final ArrayList<MenuFilterState> items = new ArrayList<>();

    public QuickFilterAdapter(MenuFragment fragment) {
        this.fragment = fragment;
    }

    /** Shows the options, the picked ones first. */
    public void sortQuickFilterWithSelectedFirst(List<MenuFilterState> options) {
        // Splitting by selectionState and sorting each part separately keeps every picked chip
        // ahead of every unpicked one whatever the names. Example: with Veg and nuts picked and
        // Egg not, items become nuts, Veg, Egg.
        ArrayList<MenuFilterState> picked = new ArrayList<>();
        ArrayList<MenuFilterState> others = new ArrayList<>();
        for (MenuFilterState option : options) {
            (option.getSelectionState() ? picked : others).add(option);
        }
        items.clear();
        // QuickFilterNameComparator compares lower-cased names, and compareValues puts a null name
        // first; sortedWith returns a new list, so the caller's list keeps its order.
        items.addAll(CollectionsKt.sortedWith(picked, new QuickFilterNameComparator<>()));
        items.addAll(CollectionsKt.sortedWith(others, new QuickFilterNameComparator<>()));
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuickFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuickFilterViewHolder(this, (ListQuickFilterBinding) com.stripe.android.j_2.a(parent, R.layout.list_quick_filter, parent, false, "inflate(...)"));
    }

    @Override
    public void onBindViewHolder(@NonNull QuickFilterViewHolder holder, int position) {
        MenuFilterState option = items.get(position);
        holder.binding.quickFilterText.setText(AppUtils.formatDisplayName(option.getMenuFilterType().getName()));
        boolean picked = option.getSelectionState();
        // Both colour branches are set on every bind because holders are recycled, and a holder
        // last bound to a picked chip would otherwise keep its picked colours on an unpicked one.
        holder.binding.quickFilterContainer.setSelected(picked);
        holder.binding.quickFilterContainer.setBackgroundColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(),
                picked ? R.color.time_eat : R.color.filter_selection_grey));
        holder.binding.quickFilterText.setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(),
                picked ? R.color.white : R.color.menu_filter_text_color));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
