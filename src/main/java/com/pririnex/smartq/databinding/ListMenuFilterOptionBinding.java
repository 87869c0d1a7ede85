/*
 * The views of list_menu_filter_option, an option row of the menu filter sheet.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

public final class ListMenuFilterOptionBinding extends ViewDataBinding {
    public final CheckBox optionCheckBox;

    public ListMenuFilterOptionBinding(View root) {
        super(null, root, 0);
        optionCheckBox = root.findViewById(R.id.optionCheckBox);
    }
}
