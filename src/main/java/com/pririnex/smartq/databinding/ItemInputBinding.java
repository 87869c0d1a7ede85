/*
 * The views of item_input, a list row with a text field.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

public final class ItemInputBinding extends ViewDataBinding {
    public final EditText inputField;

    public ItemInputBinding(View root) {
        super(null, root, 0);
        inputField = root.findViewById(R.id.inputField);
    }
}
