/*
 * The food-category grid's cell widths: one column each, and both columns for a last cell that
 * would otherwise stand alone.
 */
package com.pririnex.smartq.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FoodCategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FoodCategoryFragment fragment;

    public FoodCategorySpanSizeLookup(FoodCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int count = fragment.adapter.getItemCount();
        return position == count - 1 && count % 2 == 1 ? 2 : 1;
    }
}
