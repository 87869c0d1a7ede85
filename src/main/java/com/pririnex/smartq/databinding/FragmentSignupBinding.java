/*
 * The views of fragment_signup, where a new user asks for a verification code.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

/**
 * Five views found once by id in the constructor and kept in final fields.
 */
public final class FragmentSignupBinding extends ViewDataBinding {
    public final EditText mobileInput;
    public final EditText emailInput;
    public final Button signupButton;
    public final Button termsButton;
    /**
     * A plain View, so only View methods such as setVisibility apply without a cast.
     */
    public final View loaderLayout;

    public FragmentSignupBinding(View root) {
        // No binding component and zero tracked fields; an id missing from the layout leaves its
        // field null.
        super(null, root, 0);
        mobileInput = root.findViewById(R.id.mobileInput);
        emailInput = root.findViewById(R.id.emailInput);
        signupButton = root.findViewById(R.id.signupButton);
        termsButton = root.findViewById(R.id.termsButton);
        loaderLayout = root.findViewById(R.id.loaderLayout);
    }
}
