/*
 * Keyboard action of the forgot-password screen: Done or Go on the email field (index 0) asks for
 * the OTP, and on the confirmation field (any other index) changes the password, as their buttons
 * do.
 */
package com.pririnex.smartq.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class ForgotPasswordEditorActionListener implements TextView.OnEditorActionListener {

    public final int index;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordEditorActionListener(ForgotPasswordFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_GO) {
            return false;
        }
        new ForgotPasswordClickListener(fragment, index == 0 ? 0 : 1).onClick(view);
        return true;
    }
}
