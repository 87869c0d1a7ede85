/*
 * The views of bottom_sheet_location_permission, the sheet that asks for the location.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

/**
 * The two buttons and the check box are each found once by id and held in final fields.
 */
public final class BottomSheetLocationPermissionBinding extends ViewDataBinding {
    public final Button allowLocationButton;
    public final Button continueWithoutLocationButton;
    /**
     * Typed as CheckBox, so isChecked is available directly; another view class under this id
     * throws ClassCastException at construction.
     */
    public final CheckBox rememberChoiceCheckBox;

    public BottomSheetLocationPermissionBinding(View root) {
        // No binding component and zero observable fields: this class does no binding of its own.
        super(null, root, 0);
        allowLocationButton = root.findViewById(R.id.allowLocationButton);
        continueWithoutLocationButton = root.findViewById(R.id.continueWithoutLocationButton);
        rememberChoiceCheckBox = root.findViewById(R.id.rememberChoiceCheckBox);
    }
}
