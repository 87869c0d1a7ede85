/*
 * The views of fragment_forgot_password, the password reset form with its loader.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

/**
 * Eight views found once by id and kept in final fields; four of them are EditTexts.
 */
public final class ForgotPasswordBinding extends ViewDataBinding {
    public final EditText emailEditText;
    public final EditText otpEditText;
    public final EditText newPasswordEditText;
    public final EditText confirmPasswordEditText;
    public final Button requestOtpButton;
    public final Button changePasswordButton;
    /**
     * A plain View, so callers get only View methods such as setVisibility without a cast.
     */
    public final View loaderView;
    /**
     * Typed as ScrollView, giving callers scrollTo and smoothScrollTo; another class under this id
     * throws ClassCastException in the constructor.
     */
    public final ScrollView scrollView;

    public ForgotPasswordBinding(View root) {
        // No binding component and no tracked fields, so nothing here rebinds; the class only
        // finds views.
        super(null, root, 0);
        // Each lookup searches root and its descendants; an id absent from the layout leaves its
        // field null.
        emailEditText = root.findViewById(R.id.emailEditText);
        otpEditText = root.findViewById(R.id.otpEditText);
        newPasswordEditText = root.findViewById(R.id.newPasswordEditText);
        confirmPasswordEditText = root.findViewById(R.id.confirmPasswordEditText);
        requestOtpButton = root.findViewById(R.id.requestOtpButton);
        changePasswordButton = root.findViewById(R.id.changePasswordButton);
        loaderView = root.findViewById(R.id.loaderView);
        scrollView = root.findViewById(R.id.scrollView);
    }
}
