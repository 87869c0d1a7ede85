/*
 * The views of activity_food_customization_v2, the food customization screen: the dish, its
 * quantity with plus and minus, and the add button.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

public final class FoodCustomizationV2Binding extends ViewDataBinding {
    public final TextView foodName;
    public final TextView decreaseButton;
    public final TextView quantityText;
    public final TextView increaseButton;
    public final Button addButton;

    public FoodCustomizationV2Binding(View root) {
        super(null, root, 0);
        foodName = root.findViewById(R.id.foodName);
        decreaseButton = root.findViewById(R.id.decreaseButton);
        quantityText = root.findViewById(R.id.quantityText);
        increaseButton = root.findViewById(R.id.increaseButton);
        addButton = root.findViewById(R.id.addButton);
    }
}
