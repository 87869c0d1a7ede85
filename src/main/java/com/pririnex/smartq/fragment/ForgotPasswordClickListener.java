/*
 * Click handler for the forgot-password screen: index 0 handles the OTP request button and any
 * other value the change-password button. Both paths check fields in the bound layout and show the
 * fragment's loader, which responseHandler later hides.
 */
package com.pririnex.smartq.fragment;

import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.x;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.connectionmanager.UserService;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForgotPasswordClickListener implements View.OnClickListener {

    public final int index;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordClickListener(ForgotPasswordFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                // An invalid email gets focus and an error. A valid one hides the keyboard, shows
                // the loader with the requesting text and asks for the OTP, whose answer hides it.
                if (!Patterns.EMAIL_ADDRESS.matcher(fragment.binding.emailEditText.getText()).matches()) {
                    fragment.binding.emailEditText.requestFocus();
                    fragment.binding.emailEditText.setError(fragment.getResources().getString(R.string.error_invalid_email_id));
                    return;
                }
                AppUtils.hideKeyboard(fragment.getActivity(), fragment.binding.emailEditText);
                AppUtils.toggleLoader(fragment.binding.loaderView, true, fragment.getString(R.string.requesting_otp));
                UserService service = AppManager.getInstance().userService;
                service.addListener(fragment);
                JSONObject otpParams = new JSONObject();
                try {
                    otpParams.put("userid", AppUtils.encrypt(fragment.binding.emailEditText.getText().toString()));
                    otpParams.put("encrypted", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new x(service, fragment, "FORGOTPASSWORD", service.context).b("forgotpassword", otpParams);
                return;

            default:
                // The checks run in order and stop at the first failure, which marks and focuses
                // that field: empty, under 6 characters, containing a space, not matching the
                // confirmation, then an invalid email. For example, "abc 12" passes the length
                // check and fails on the space.
                int length = fragment.binding.newPasswordEditText.getText().length();
                if (length < 1) {
                    fragment.binding.newPasswordEditText.setError(fragment.getResources().getString(R.string.error_password_cannot_be_empty));
                    fragment.binding.newPasswordEditText.requestFocus();
                } else if (fragment.binding.newPasswordEditText.getText().length() < 6) {
                    fragment.binding.newPasswordEditText.setError(fragment.getResources().getString(R.string.error_password_length));
                    fragment.binding.newPasswordEditText.requestFocus();
                } else if (fragment.binding.newPasswordEditText.getText().toString().contains(" ")) {
                    fragment.binding.newPasswordEditText.setError(fragment.getResources().getString(R.string.error_password_cannot_contain_space));
                    fragment.binding.newPasswordEditText.requestFocus();
                } else if (!fragment.binding.newPasswordEditText.getText().toString().equals(fragment.binding.confirmPasswordEditText.getText().toString())) {
                    // The mismatch error goes on the new-password field, not the confirmation
                    // field.
                    fragment.binding.newPasswordEditText.setError(fragment.getResources().getString(R.string.error_passwords_do_not_match));
                    fragment.binding.newPasswordEditText.requestFocus();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(fragment.binding.emailEditText.getText()).matches()) {
                    fragment.binding.emailEditText.setError(fragment.getResources().getString(R.string.error_invalid_email_id));
                    fragment.binding.emailEditText.requestFocus();
                } else {
                    AppUtils.hideKeyboard(fragment.getActivity(), fragment.binding.emailEditText);
                    AppUtils.toggleLoader(fragment.binding.loaderView, true, fragment.getResources().getString(R.string.changing_password));
                    UserService userService = AppManager.getInstance().userService;
                    String email = fragment.binding.emailEditText.getText().toString();
                    String otp = fragment.binding.otpEditText.getText().toString();
                    String newPassword = fragment.binding.newPasswordEditText.getText().toString();
                    // Registering before the request lets the response reach responseHandler, and
                    // onStop removes the fragment again.
                    userService.addListener(fragment);
                    JSONObject params = new JSONObject();
                    try {
                        // The email and new password go through AppUtils.encrypt and the
                        // "encrypted" flag is set, while the OTP is sent as typed.
                        params.put("userid", AppUtils.encrypt(email));
                        params.put("otp", otp);
                        params.put("newpassword", AppUtils.encrypt(newPassword));
                        params.put("encrypted", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // "CHANGEPASSWORD" is the connection name responseHandler checks before acting
                    // on a success code.
                    x request = new x(userService, fragment, "CHANGEPASSWORD", userService.context);
                    request.b("changepassword", params);
                    return;
                }
                return;
        }
    }
}
