/*
 * The views of list_menu_filter_option, an option row of the menu filter sheet.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.p;

import com.pririnex.compass.time.eat.R;

public final class ListMenuFilterOptionBinding extends p {
    public final CheckBox optionCheckBox;

    public ListMenuFilterOptionBinding(View root) {
        super(0, root, null);
        optionCheckBox = root.findViewById(R.id.optionCheckBox);
    }
}
