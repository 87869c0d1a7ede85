/*
 * A tap on a list row, by kind: 12 shows a restaurant's opening times (its row's listener), 19
 * ticks or unticks a menu filter option, 20 picks a filter type of the filter sheet, 21 turns a
 * quick filter of the menu on or off. Each other kind is written by the job whose row it serves.
 */
package com.pririnex.smartq.home.account.preferences;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.smartq.home.foodcourt.RestaurantViewHolder;
import com.pririnex.smartq.menu_filtering.adapter.MenuFilterOptionAdapter;
import com.pririnex.smartq.menu_filtering.adapter.MenuFilterOptionViewHolder;
import com.pririnex.smartq.menu_filtering.adapter.MenuFilterTypeAdapter;
import com.pririnex.smartq.menu_filtering.adapter.QuickFilterAdapter;
import com.pririnex.smartq.menu_filtering.model.MenuFilterState;
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant;

import kotlin.Pair;

public final class RowClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public RowClickListener(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The row's place in its list, for the kinds whose item is the row's holder.
        int position = item instanceof RecyclerView.ViewHolder ? ((RecyclerView.ViewHolder) item).getBindingAdapterPosition() : RecyclerView.NO_POSITION;
        if (position == RecyclerView.NO_POSITION && kind >= 19 && kind <= 21) {
            return;
        }
        switch (kind) {
            case 12: {
                ((RestaurantViewHolder) owner).getListener().onTimingsSelected((Restaurant) item);
                break;
            }
            case 19: {
                MenuFilterOptionAdapter adapter = (MenuFilterOptionAdapter) owner;
                ((MenuFilterState) adapter.items.get(position)).setSelectionState(((MenuFilterOptionViewHolder) item).binding.optionCheckBox.isChecked());
                adapter.host.onFilterOptionChanged();
                break;
            }
            case 20: {
                MenuFilterTypeAdapter adapter = (MenuFilterTypeAdapter) owner;
                adapter.selectedFilterType = (String) ((Pair) adapter.items.get(position)).getFirst();
                adapter.notifyDataSetChanged();
                adapter.host.onFilterTypeSelected(adapter.selectedFilterType);
                break;
            }
            case 21: {
                QuickFilterAdapter adapter = (QuickFilterAdapter) owner;
                MenuFilterState option = adapter.items.get(position);
                option.setSelectionState(!option.getSelectionState());
                adapter.fragment.onQuickFilterChanged();
                break;
            }
            default:
                break;
        }
    }
}
