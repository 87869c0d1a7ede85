/*
 * The views of item_dish, a dish found by the search, with its rating.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

/**
 * Four views found once by id; the class holds them and does no binding itself.
 */
public final class ItemDishBinding extends ViewDataBinding {
    public final TextView dishName;
    /**
     * ratingLoader and ratingLayout are plain View fields, so only View methods apply without a
     * cast.
     */
    public final View ratingLoader;
    public final View ratingLayout;
    public final TextView ratingTextView;

    public ItemDishBinding(View root) {
        // An id absent from the layout leaves its field null.
        super(null, root, 0);
        dishName = root.findViewById(R.id.dishName);
        ratingLoader = root.findViewById(R.id.ratingLoader);
        ratingLayout = root.findViewById(R.id.ratingLayout);
        ratingTextView = root.findViewById(R.id.ratingTextView);
    }
}
