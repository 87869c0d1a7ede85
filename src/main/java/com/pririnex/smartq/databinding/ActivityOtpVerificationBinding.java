/*
 * The views of activity_otp_verification, where the user enters their verification code or asks for it again.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

/**
 * Every field is final and filled once in the constructor by an id lookup under the given root, so
 * views swapped into the tree later are not seen here.
 */
public final class ActivityOtpVerificationBinding extends ViewDataBinding {
    public final Button resendSmsButton;
    public final Button resendWhatsappButton;
    public final Button resendEmailButton;
    public final View loaderLayout;
    public final EditText otpInput;

    public ActivityOtpVerificationBinding(View root) {
        // No binding component and zero tracked observable fields, so this class only finds views
        // and never rebinds anything by itself.
        super(null, root, 0);
        // findViewById returns the match typed as the field: a view of another class under this id
        // throws ClassCastException here, and an id absent from root leaves the field null.
        resendSmsButton = root.findViewById(R.id.resendSmsButton);
        resendWhatsappButton = root.findViewById(R.id.resendWhatsappButton);
        resendEmailButton = root.findViewById(R.id.resendEmailButton);
        loaderLayout = root.findViewById(R.id.loaderLayout);
        otpInput = root.findViewById(R.id.otpInput);
    }
}
