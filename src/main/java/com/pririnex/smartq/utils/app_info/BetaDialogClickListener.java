/*
 * Handles both buttons of BetaInfoWindowDialog and picks its behaviour from the action code given
 * at construction. Submit reads the typed password and hides the keyboard. Blank input gets a
 * prompt toast and a mismatch with the settings' password (BackendConfig.betaPassword) gets an
 * error toast. On a match it stores the current base URL and a debug flag in the "beta_test"
 * preferences, dismisses the dialog and notifies the host activity.
 */
package com.pririnex.smartq.utils.app_info;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.pririnex.smartq.backendconstant.BackendConfig;
import com.pririnex.smartq.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BetaDialogClickListener implements View.OnClickListener {

    // 0 = cancel button, anything else = submit button
    public final int action;
    public final BetaInfoWindowDialog dialog;

    public BetaDialogClickListener(BetaInfoWindowDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch(action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                // Reads through getBinding, so the dialog's view must already exist.
                String enteredPassword = dialog.getBinding().passwordInput.getText().toString();
                Context context=dialog.getBinding().getRoot().getContext();

                AppUtils.hideKeyboard(context,dialog.getBinding().passwordInput);
                // isBlank treats whitespace-only input such as "   " as empty, so that input gets
                // the prompt toast rather than the wrong-password one.
                if(StringsKt.isBlank(enteredPassword)) {
                    Toast.makeText(dialog.getBinding().getRoot().getContext(), "Please enter the password", Toast.LENGTH_SHORT).show();
                }
                else if(Intrinsics.areEqual(enteredPassword, BackendConfig.getBetaPassword())) {
                    String endpoint = BackendConfig.getBaseUrl();
                    SharedPreferences.Editor editor = dialog.requireContext().getSharedPreferences("beta_test", Context.MODE_PRIVATE).edit();
                    // The key ends with a space, so readers must use "Base URL " exactly.
                    editor.putString("Base URL ", endpoint);
                    // apply writes asynchronously: the value can be read back at once but may not
                    // yet be on disk.
                    editor.apply();
                    SharedPreferences.Editor debugEditor = dialog.requireContext().getSharedPreferences("beta_test", Context.MODE_PRIVATE).edit();
                    debugEditor.putBoolean("debug_window_enabled", true);
                    debugEditor.apply();
                    dialog.dismiss();
                    // When the activity lacks AppInfoProvider the values are still stored, but
                    // nothing is notified.
                    AppInfoProvider hostActivity = dialog.host;
                    if(hostActivity != null) {
                        hostActivity.onBetaAccessGranted();
                    }
                }
                else {
                    Toast.makeText(dialog.getBinding().getRoot().getContext(),"You've entered wrong password!",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
