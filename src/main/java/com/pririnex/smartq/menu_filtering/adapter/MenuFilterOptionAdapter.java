/*
 * Shows the options of one filter type as checkboxes. updateItems rebuilds the whole list from
 * MenuFilterState objects, selected options ahead of unselected ones, each group ordered by its
 * own comparator; binding labels each checkbox with the formatted type name and mirrors its
 * selection state. Clicks go through the delegate each view holder installs with this adapter.
 */
package com.pririnex.smartq.menu_filtering.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.databinding.ListMenuFilterOptionBinding;
import com.pririnex.smartq.menu_filtering.MenuFilteringBottomSheetDialog;
import com.pririnex.smartq.menu_filtering.model.MenuFilterState;
import com.pririnex.smartq.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MenuFilterOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MenuFilterHost host;
    /**
     * Rows in display order, as built by updateItems.
     */
    public final ArrayList items;

    public MenuFilterOptionAdapter(MenuFilteringBottomSheetDialog dialog) {
        this.host = dialog;
        this.items = new ArrayList();
    }

    // Replaces the items with the selected ones first, each group sorted by name.
    public final void updateItems(ArrayList options) {
        // The removal must be reported with the old size, so it comes before clear(); the list is
        // then announced as fully removed and fully reinserted, never as moved rows.
        notifyItemRangeRemoved(0, this.items.size());
        this.items.clear();
        ArrayList ordered = new ArrayList();
        ArrayList selected = new ArrayList();
        Iterator it = options.iterator();
        while (it.hasNext()) {
            Object option = it.next();
            // Two passes split the input without changing it. Example: Vegan (off), Spicy (on),
            // Halal (on) yields Spicy and Halal first, in the order SelectedOptionComparator gives, then Vegan.
            if (((MenuFilterState) option).getSelectionState()) {
                selected.add(option);
            }
        }
        List sortedSelected = CollectionsKt.sortedWith(selected, new SelectedOptionComparator<>());
        ArrayList unselected = new ArrayList();
        Iterator it2 = options.iterator();
        while (it2.hasNext()) {
            Object option = it2.next();
            if (!((MenuFilterState) option).getSelectionState()) {
                unselected.add(option);
            }
        }
        List sortedUnselected = CollectionsKt.sortedWith(unselected, new UnselectedOptionComparator<>());
        ordered.addAll(sortedSelected);
        ordered.addAll(sortedUnselected);
        this.items.addAll(ordered);
        // An empty input leaves items empty and reports an insertion of zero rows.
        notifyItemRangeInserted(0, this.items.size());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        MenuFilterOptionViewHolder menuFilterOptionViewHolder = (MenuFilterOptionViewHolder) viewHolder;
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        MenuFilterState menuFilterState = (MenuFilterState) item;
        ListMenuFilterOptionBinding binding = menuFilterOptionViewHolder.binding;
        binding.optionCheckBox.setText(AppUtils.formatDisplayName(menuFilterState.getMenuFilterType().getName()));
        // Label and checked state are both set on every bind, so a recycled row never keeps the
        // previous option's check mark.
        binding.optionCheckBox.setChecked(menuFilterState.getSelectionState());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each new holder receives this adapter, which it hands to its click delegate.
        return new MenuFilterOptionViewHolder(this, (ListMenuFilterOptionBinding) com.stripe.android.j_2.a(parent, R.layout.list_menu_filter_option, parent, false, "inflate(...)"));
    }
}
