/*
 * The views of item_food_category, a cell of the food-category grid.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.p;

import com.pririnex.compass.time.eat.R;

public final class ItemFoodCategoryBinding extends p {
    public final TextView categoryName;
    public final TextView categoryCount;

    public ItemFoodCategoryBinding(View root) {
        super(0, root, null);
        categoryName = root.findViewById(R.id.categoryName);
        categoryCount = root.findViewById(R.id.categoryCount);
    }
}
