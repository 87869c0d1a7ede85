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

    public MenuFilterOptionAdapter(MenuFilteringBottomSheetDialog menuFilteringBottomSheetDialog) {
        this.host = menuFilteringBottomSheetDialog;
        this.items = new ArrayList();
    }

    // Replaces the items with the selected ones first, each group sorted by name.
    public final void updateItems(ArrayList arrayList) {
        // The removal must be reported with the old size, so it comes before clear(); the list is
        // then announced as fully removed and fully reinserted, never as moved rows.
        notifyItemRangeRemoved(0, this.items.size());
        this.items.clear();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Two passes split the input without changing it. Example: Vegan (off), Spicy (on),
            // Halal (on) yields Spicy and Halal first, in the order sortedBy$1 gives, then Vegan.
            if (((MenuFilterState) next).getSelectionState()) {
                arrayList3.add(next);
            }
        }
        List sortedSelected = CollectionsKt.sortedWith(arrayList3, new MenuFilterOptionAdapter$sortQuickFilterWithSelectedFirst$$inlined$sortedBy$1<>());
        ArrayList arrayList4 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            if (!((MenuFilterState) next2).getSelectionState()) {
                arrayList4.add(next2);
            }
        }
        List sortedUnselected = CollectionsKt.sortedWith(arrayList4, new MenuFilterOptionAdapter$sortQuickFilterWithSelectedFirst$$inlined$sortedBy$2<>());
        arrayList2.addAll(sortedSelected);
        arrayList2.addAll(sortedUnselected);
        this.items.addAll(arrayList2);
        // An empty input leaves items empty and reports an insertion of zero rows.
        notifyItemRangeInserted(0, this.items.size());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        MenuFilterOptionViewHolder menuFilterOptionViewHolder = (MenuFilterOptionViewHolder) viewHolder;
        Object item = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        MenuFilterState menuFilterState = (MenuFilterState) item;
        ListMenuFilterOptionBinding binding = menuFilterOptionViewHolder.binding;
        binding.optionCheckBox.setText(AppUtils.formatDisplayName(menuFilterState.getMenuFilterType().getName()));
        // Label and checked state are both set on every bind, so a recycled row never keeps the
        // previous option's check mark.
        binding.optionCheckBox.setChecked(menuFilterState.getSelectionState());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Each new holder receives this adapter, which it hands to its click delegate.
        return new MenuFilterOptionViewHolder(this, (ListMenuFilterOptionBinding) com.stripe.android.j_2.a(viewGroup, R.layout.list_menu_filter_option, viewGroup, false, "inflate(...)"));
    }
}
