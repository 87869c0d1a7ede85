/*
 * The views of row_order_field, a field of a form: its name, and its value picked from a list
 * (valueTextView) or typed with suggestions (dropDownView).
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

public final class RowOrderFieldBinding extends ViewDataBinding {
    public final TextView nameView;
    public final TextView valueTextView;
    public final AutoCompleteTextView dropDownView;

    public RowOrderFieldBinding(View root) {
        super(null, root, 0);
        nameView = root.findViewById(R.id.nameView);
        valueTextView = root.findViewById(R.id.valueTextView);
        dropDownView = root.findViewById(R.id.dropDownView);
    }
}
