/*
 * The views of item_food_category, a cell of the food-category grid.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

public final class ItemFoodCategoryBinding extends ViewDataBinding {
    public final TextView categoryName;
    public final TextView categoryCount;

    /**
     * Finds the category's name and count text views once under root. The base class gets no
     * binding component and zero observed fields, so nothing here updates the text by itself.
     */
    public ItemFoodCategoryBinding(View root) {
        super(null, root, 0);
        categoryName = root.findViewById(R.id.categoryName);
        categoryCount = root.findViewById(R.id.categoryCount);
    }
}
