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
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pririnex.smartq.adapter.InputViewHolder;
import com.pririnex.smartq.databinding.ItemInputBinding;
import com.pririnex.smartq.databinding.ActivityAccessCodeBinding;
import com.pririnex.smartq.login.OTPVerificationActivity;
import com.pririnex.smartq.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;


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
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        switch (type) {
            case 0: {
                AccessCodeActivity activity = (AccessCodeActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(v, "<unused var>");
                // keyEvent is null when the action comes from the soft keyboard, so the hardware
                // Enter check is guarded. Done, Go, Next, Send and Search each hide the keyboard.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ActivityAccessCodeBinding binding = activity.mBinding;
                    if (binding != null) {
                        AppUtils.hideKeyboard(activity, binding.accessCodeInput);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return false;
            }
            case 1: {
                InputViewHolder holder = (InputViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Only Done hides the keyboard and clears focus from the field. Next and the
                // other actions are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ItemInputBinding binding = holder.binding;
                    Context context = binding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    View field = binding.inputField;
                    AppUtils.hideKeyboard(context, field);
                    field.clearFocus();
                }
                return false;
            }
            default: {
                OTPVerificationActivity otpVerificationActivity = (OTPVerificationActivity) target;
                Intrinsics.checkNotNullParameter(otpVerificationActivity, "this$0");
                // Either Enter on a hardware keyboard or Done submits the OTP.
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    otpVerificationActivity.submitOtp();
                }
                return false;
            }
        }
    }
}
