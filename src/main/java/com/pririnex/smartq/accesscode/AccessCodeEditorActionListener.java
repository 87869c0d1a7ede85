/*
 * Reacts to the keyboard's action key for three unrelated targets, with type deciding how target
 * is cast: 0 as an AccessCodeActivity, 1 as an InputViewHolder, and any other value as an
 * OTPVerificationActivity. Every branch returns false, so the event is never consumed and the
 * editor's default action handling still runs.
 */
package com.pririnex.smartq.accesscode;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.pririnex.smartq.adapter.InputViewHolder;
import com.pririnex.smartq.databinding.ItemInputBinding;
import com.pririnex.smartq.databinding.ActivityAccessCodeBinding;
import com.pririnex.smartq.login.OTPVerificationActivity;
import com.pririnex.smartq.utils.AppUtils;

import io.opencensus.trace.d_2;

public final class AccessCodeEditorActionListener implements TextView.OnEditorActionListener {

    public final int type;
    /**
     * Must agree with type, otherwise the first editor action fails with ClassCastException.
     */
    public final Object target;

    public AccessCodeEditorActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        switch (type) {
            case 0: {
                AccessCodeActivity activity = (AccessCodeActivity) target;
                int flag = AccessCodeActivity.DEFAULT_FLAG;
                d_2.l(activity, "this$0");
                d_2.l(v, "<unused var>");
                // keyEvent is null when the action comes from the soft keyboard, so the hardware
                // Enter check (66, KEYCODE_ENTER) is guarded. The IME ids 6, 2, 5, 4 and 3 are
                // Done, Go, Next, Send and Search, and any of them hides the keyboard.
                if (keyEvent != null && keyEvent.getKeyCode() == 66 || i == 6 || i == 2 || i == 5 || i == 4 || i == 3) {
                    ActivityAccessCodeBinding binding = activity.mBinding;
                    if (binding != null) {
                        AppUtils.hideKeyboard(activity, binding.accessCodeInput);
                    } else {
                        d_2.V("mBinding");
                        throw null;
                    }
                }
                return false;
            }
            case 1: {
                InputViewHolder adapter = (InputViewHolder) target;
                int flag = InputViewHolder.DEFAULT_FLAG;
                d_2.l(adapter, "this$0");
                // Only Done (6) hides the keyboard and clears focus from the field. Next and the
                // other actions are left to default handling.
                if (i == 6) {
                    ItemInputBinding binding = adapter.binding;
                    Context context = binding.getRoot().getContext();
                    d_2.k(context, "getContext(...)");
                    View edView = binding.inputField;
                    AppUtils.hideKeyboard(context, edView);
                    edView.clearFocus();
                }
                return false;
            }
            default: {
                OTPVerificationActivity otpVerificationActivity = (OTPVerificationActivity) target;
                int flag = OTPVerificationActivity.DEFAULT_FLAG;
                d_2.l(otpVerificationActivity, "this$0");
                // Either Enter on a hardware keyboard or Done submits the OTP.
                if ((keyEvent != null && keyEvent.getKeyCode() == 66) || i == 6) {
                    otpVerificationActivity.submitOtp();
                }
                return false;
            }
        }
    }
}
