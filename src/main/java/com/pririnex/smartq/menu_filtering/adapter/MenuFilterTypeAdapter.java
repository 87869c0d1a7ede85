/*
 * Lists filter types, each with a count, and highlights the one equal to selectedFilterType. Each
 * item is a Pair whose first is read as the type name and second as a Number count; binding sets the
 * formatted name, shows the count in a rounded badge coloured from the current location's theme,
 * and styles the row as selected or not. Taps go through the delegate each
 * MenuFilterTypeViewHolder installs.
 */
package com.pririnex.smartq.menu_filtering.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.internal.model.Z;
import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.databinding.ListMenuFilterTypeBinding;
import com.pririnex.smartq.menu_filtering.MenuFilteringBottomSheetDialog;
import com.pririnex.smartq.models.location.LocationDTO;
import com.pririnex.smartq.models.location.Theme;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.utils.AppUtils;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MenuFilterTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and mutable; assigning it does not redraw rows already bound, only rows bound
     * afterwards see the new value.
     */
    public String selectedFilterType;
    public final MenuFilterTypeHost host;
    public final ArrayList items;

    public MenuFilterTypeAdapter(MenuFilteringBottomSheetDialog dialog, String selectedFilterType) {
        Intrinsics.checkNotNullParameter(selectedFilterType, "selectedFilterType");
        this.host = dialog;
        this.selectedFilterType = selectedFilterType;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MenuFilterTypeViewHolder menuFilterTypeViewHolder = (MenuFilterTypeViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(menuFilterTypeViewHolder, "holder");
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        Pair pair = (Pair) item;
        final String filterType = (String) pair.getFirst();
        int count = ((Number) pair.getSecond()).intValue();
        final ListMenuFilterTypeBinding binding = menuFilterTypeViewHolder.binding;
        binding.filterTypeName.setText(AppUtils.formatDisplayName(filterType));
        final TextView countView = binding.filterCount;
        countView.setText(String.valueOf(count));
        Z.w0(countView, count > 0);
        try {
            // A fresh drawable is built on every bind; the outer try means any failure while
            // building or applying it leaves the badge with its previous background.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setCornerRadius(15.0f);
            try {
                LocationDTO locationDTO = AppManager.Companion.getInstance().currentLocation;
                Theme theme;
                // A null location or theme gives a null colour string, replaced by an empty one
                // here; whenever parsing throws, the badge falls back to the fixed colour
                // Color.BLACK instead of failing the bind.
                String buttonbackground = (locationDTO == null || (theme = locationDTO.getTheme()) == null) ? null : theme.getButtonbackground();
                gradientDrawable.setColor(ColorStateList.valueOf(Color.parseColor(buttonbackground != null ? buttonbackground : "")));
            } catch (Exception e) {
                gradientDrawable.setColor(ColorStateList.valueOf(Color.BLACK));
            }
            countView.setBackground(gradientDrawable);
        } catch (Exception e2) {
        }
        // Reads the holder's adapter field, which is this adapter because onCreateViewHolder
        // passes this.
        if (Intrinsics.areEqual(menuFilterTypeViewHolder.adapter.selectedFilterType, filterType)) {
            TextView nameView = binding.filterTypeName;
            nameView.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            nameView.setTextColor(ColorStateList.valueOf(Color.BLACK));
            binding.filterTypeContainer.setBackgroundColor(androidx.core.content.ContextCompat.getColor(binding.getRoot().getContext(), R.color.filter_selection_grey));
            // Returning here keeps the unselected styling below from overriding the highlight.
            return;
        }
        // Both branches set typeface, text colour and background, so a recycled row that was
        // highlighted is fully reset when bound to another type.
        binding.filterTypeName.setTypeface(null, Typeface.NORMAL);
        binding.filterTypeName.setTextColor(androidx.core.content.ContextCompat.getColor(menuFilterTypeViewHolder.itemView.getContext(), R.color.menu_filter_text_color));
        binding.filterTypeContainer.setBackgroundColor(androidx.core.content.ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new MenuFilterTypeViewHolder(this, (ListMenuFilterTypeBinding) com.stripe.android.j_2.a(parent, R.layout.list_menu_filter_type, parent, false, "inflate(...)"));
    }
}
