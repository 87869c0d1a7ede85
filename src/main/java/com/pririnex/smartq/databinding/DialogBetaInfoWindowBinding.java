/*
 * The views of dialog_beta_info_window, the beta password prompt.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

/**
 * Both buttons and the input are found once by id and kept in final fields.
 */
public final class DialogBetaInfoWindowBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button submitButton;
    /**
     * A plain EditText; nothing here sets its input type, so how typed text appears comes from the
     * layout.
     */
    public final EditText passwordInput;

    public DialogBetaInfoWindowBinding(View root) {
        // No binding component and no tracked fields; this class performs no binding.
        super(null, root, 0);
        cancelButton = root.findViewById(R.id.cancelButton);
        submitButton = root.findViewById(R.id.submitButton);
        passwordInput = root.findViewById(R.id.passwordInput);
    }
}
