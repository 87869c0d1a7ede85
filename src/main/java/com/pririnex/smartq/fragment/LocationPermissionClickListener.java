/*
 * Click handler for the location-permission sheet. Index 0 asks for fine and coarse location
 * permission through the sheet's permission launcher. Any other index records the user's choice
 * and continues without location.
 */
package com.pririnex.smartq.fragment;

import android.app.Dialog;
import android.view.View;

import com.pririnex.smartq.database.PreferenceStore;
import com.pririnex.smartq.home.choose_foodcourt.ChooseFoodCourtActivity;

public final class LocationPermissionClickListener implements View.OnClickListener {

    public final int index;
    public final LocationPermissionBottomSheetFragment sheet;

    public LocationPermissionClickListener(LocationPermissionBottomSheetFragment sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        if (index != 0) {
            FoodCourtSelector foodCourtSelector = sheet.foodCourtSelector;
            // With no selector, the preferences are left unchanged, but the step after this block
            // still runs.
            if (foodCourtSelector != null) {
                // The remember-choice flag is saved only when the box is checked, while the
                // location prompt is always turned off before the activity continues without
                // location.
                boolean isChecked = sheet.getBinding().rememberChoiceCheckBox.isChecked();
                // The selector must be a ChooseFoodCourtActivity, or this cast throws.
                ChooseFoodCourtActivity activity = (ChooseFoodCourtActivity) foodCourtSelector;
                if (isChecked) {
                    PreferenceStore.setRememberLocationChoice(activity, true);
                }
                PreferenceStore.setShowLocationPrompt(activity, false);
                activity.continueWithoutLocation();
            }
            Dialog dialog = sheet.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            String[] permissions = new String[2];
            permissions[0] = "android.permission.ACCESS_FINE_LOCATION";
            permissions[1] = "android.permission.ACCESS_COARSE_LOCATION";
            sheet.permissionLauncher.launch(permissions, null);
        }
    }
}
