/*
 * Handles clicks on the quantity increase and decrease controls of the food customization screen,
 * with `mode` choosing the direction. Both directions change the activity's `itemCount` and
 * `totalCount` together and show the new `itemCount` in `quantityText`. Increasing is capped by
 * comparing `totalCount` with the food item's quantity, and decreasing stops at an `itemCount` of
 * zero. Both paths always finish by calling `onQuantityChanged` on the activity, even when nothing
 * changed.
 */
package com.pririnex.smartq.activities;

import android.view.View;
import android.widget.Toast;

import com.pririnex.smartq.databinding.FoodCustomizationV2Binding;
import kotlin.jvm.internal.Intrinsics;

public final class QuantityClickListener implements View.OnClickListener {
    // 0 increments the quantity, any other value decrements it
    public final int mode;
    /**
     * Activity whose counters, food item and binding are read and changed on every click.
     */
    public final FoodCustomizationV2Activity activity;

    public QuantityClickListener(FoodCustomizationV2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The cap tests `totalCount`, not `itemCount`: with quantity 5 and `totalCount` 5,
                // a click only shows the toast and changes no counter.
                if (activity.totalCount >= activity.foodItem.getQuantity()) {
                    Toast.makeText(activity, "Max limit for this item is " + activity.foodItem.getQuantity(), Toast.LENGTH_LONG).show();
                } else {
                    // Both counters move by one, so their difference stays fixed. Only the new
                    // `itemCount` is displayed.
                    int newCount = ++activity.itemCount;
                    activity.totalCount++;
                    FoodCustomizationV2Binding binding = activity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.quantityText.setText(String.valueOf(newCount));
                }
                // Runs on the capped path too, so listeners see a call even when the count did not
                // move.
                activity.onQuantityChanged();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The floor is checked on `itemCount` alone. With `itemCount` 2 and `totalCount`
                // 3, a click leaves 1 and 2; at `itemCount` 0 neither counter changes.
                if (activity.itemCount > 0) {
                    int reducedCount = --activity.itemCount;
                    activity.totalCount--;
                    FoodCustomizationV2Binding binding = activity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.quantityText.setText(String.valueOf(reducedCount));
                }
                // Called whether or not the count dropped.
                activity.onQuantityChanged();
                return;
        }
    }
}
