/*
 * Focus handler for the forgot-password screen whose behaviour depends on index: 0 checks the
 * email field, and any other value scrolls the form.
 */
package com.pririnex.smartq.fragment;

import android.util.Patterns;
import android.view.View;

import com.pririnex.compass.time.eat.R;

public final class ForgotPasswordFocusListener implements View.OnFocusChangeListener {

    public final int index;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordFocusListener(ForgotPasswordFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (index) {
            case 0:
                // This runs both when focus is gained and when it is lost. The error is set only
                // when the address fails the pattern and the field has a drawable at position 2
                // (the right side) of getCompoundDrawables.
                if (!Patterns.EMAIL_ADDRESS.matcher(fragment.binding.emailEditText.getText()).matches() && fragment.binding.emailEditText.getCompoundDrawables()[2] != null) {
                    fragment.binding.emailEditText.setError(fragment.getResources().getString(R.string.error_invalid_email_id));
                    return;
                }
                return;

            default:
                // Only gaining focus scrolls. The button's Y is floored to an int, and any failure
                // is printed and ignored.
                if (hasFocus) {
                    try {
                        fragment.binding.scrollView.smoothScrollTo(0, (int) Math.floor(fragment.binding.changePasswordButton.getY()));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
