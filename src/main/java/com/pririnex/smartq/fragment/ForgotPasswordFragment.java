/*
 * Screen for resetting a password with an OTP. onCreateView binds the layout and attaches the
 * shared listener classes, where index 0 selects the email and OTP-request behaviour and index 1
 * the change-password behaviour. ForgotPasswordClickListener registers this fragment with the user
 * service before building the change request, and responseHandler receives the result. onStop
 * unregisters the fragment, so no response reaches it after the screen stops.
 */
package com.pririnex.smartq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.connectionmanager.Response;
import com.pririnex.smartq.connectionmanager.ResponseHandler;
import com.pririnex.smartq.databinding.ForgotPasswordBinding;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.utils.AppUtils;

public class ForgotPasswordFragment extends Fragment implements ResponseHandler {

    public static final int requestCode = 0;
    public ForgotPasswordBinding binding;

    public ForgotPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false);

        // Set on click listeners.
        binding.emailEditText.setOnEditorActionListener(new ForgotPasswordEditorActionListener(this,0));
        // Index 0 validates the email each time focus changes.
        binding.emailEditText.setOnFocusChangeListener(new ForgotPasswordFocusListener(this,0));
        binding.requestOtpButton.setOnClickListener(new ForgotPasswordClickListener(this,0));
        // Index 1 scrolls the change-password button into view when the confirm field gains focus.
        binding.confirmPasswordEditText.setOnFocusChangeListener(new ForgotPasswordFocusListener(this,1));
        binding.changePasswordButton.setOnClickListener(new ForgotPasswordClickListener(this,1));
        binding.confirmPasswordEditText.setOnEditorActionListener(new ForgotPasswordEditorActionListener(this,1));
        return (binding.getRoot());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppManager.getInstance().userService.removeListener(this);
    }

    @Override
    public void responseHandler(String connectionName, int responseCode, String responseMessage, Response responseData) {
        // The loader is hidden first for every response code, including codes the switch ignores.
        AppUtils.toggleLoader(binding.loaderView, false, "");
        switch (responseCode) {
            case 0: {
                    // Success acts only for the "CHANGEPASSWORD" connection name set by
                    // ForgotPasswordClickListener; any other name with code 0 does nothing
                    // further.
                    if ("CHANGEPASSWORD".equals(connectionName)) {
                        FragmentManager fm = getFragmentManager();
                        androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fm);

                        ft.j(ForgotPasswordFragment.this);
                        ft.h(false);

                        FragmentManager fragmentManager = getFragmentManager();
                        fragmentManager.popBackStack();
                    }
                }
                break;
            case 1:
            // Codes 1 and 2 both show the server's message in an alert, and all other codes are
            // ignored.
            case 2: {
                    AppUtils.showAlertDialog(getContext(), "", responseMessage, false);
                }
                break;
            default:
                break;
        }

    }
}
