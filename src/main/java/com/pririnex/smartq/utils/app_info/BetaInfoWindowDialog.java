/*
 * Shows a password prompt as a dialog fragment with cancel and submit buttons. onCreateView
 * inflates the data-bound layout, stores the binding and records the host activity when it
 * implements AppInfoProvider. onStart sizes the dialog window, and onViewCreated wires both
 * buttons to BetaDialogClickListener instances that read the binding and host fields. getBinding
 * throws until onCreateView has stored the binding, so the click handlers depend on that order.
 */
package com.pririnex.smartq.utils.app_info;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.databinding.DialogBetaInfoWindowBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BetaInfoWindowDialog extends DialogFragment {

    /**
     * Null when the activity does not implement AppInfoProvider, so readers must check it before
     * use.
     */
    public AppInfoProvider host;
    public DialogBetaInfoWindowBinding binding;

    public final DialogBetaInfoWindowBinding getBinding() {
        if (binding != null) {
            return binding;
        }
        // Throws when the binding has not been stored yet, so the throw below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        FragmentActivity hostActivity = this.getActivity();
        host = hostActivity instanceof AppInfoProvider ? (AppInfoProvider)hostActivity : null;
        this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_beta_info_window, viewGroup, false);
        // Ties binding updates to the view's lifecycle, so they stop when the view is destroyed
        // even if the fragment lives on.
        this.getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
        return this.getBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both the dialog and its window may be null, in which case the default size is kept.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full width, height wrapping the content
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Action 0 takes the cancel branch, and 1 falls into the listener's default submit branch.
        this.getBinding().cancelButton.setOnClickListener(new BetaDialogClickListener(this, 0));
        this.getBinding().submitButton.setOnClickListener(new BetaDialogClickListener(this, 1));
    }
}
