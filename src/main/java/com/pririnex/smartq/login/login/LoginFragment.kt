/*
 * Builds the sign-in screen, wires each button to a LoginViewModel call with the trimmed mobile or
 * email text, and reacts to the view model's LiveData. Answers come back through otpRequestResult,
 * ssoLoginResponse and errorMessage. Sign-up and password reset skip the view model and ask the
 * hosting LogActivity to show another fragment.
 */
package com.pririnex.smartq.login.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.accesscode.LogActivity
import com.pririnex.smartq.databinding.SsoLoginBinding
import com.pririnex.smartq.fragment.ForgotPasswordFragment
import com.pririnex.smartq.login.OTPVerificationActivity
import com.pririnex.smartq.login.SignupFragment
import com.pririnex.smartq.utils.AppUtils

/**
 * The sign-in form: a code for the mobile number (then the code screen), a link that signs the
 * number in on the web, the company's single sign-on for the email, and the sign-up and password
 * reset forms.
 */
class LoginFragment : Fragment() {
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so one instance serves every
     * listener and observer below and outlives a rebuild of the view.
     */
    val viewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        val mobile = view.findViewById<EditText>(R.id.mobileInput)!!
        val email = view.findViewById<EditText>(R.id.emailInput)!!
        // The last argument true attaches the SSO block inside ssoContainer at once, so it is
        // already part of the returned view.
        val sso = DataBindingUtil.inflate<SsoLoginBinding>(inflater, R.layout.sso_login, view.findViewById(R.id.ssoContainer), true)
        view.findViewById<View>(R.id.getCodeButton)!!.setOnClickListener { viewModel.requestOtp(mobile.text.toString().trim()) }
        view.findViewById<View>(R.id.loginLinkButton)!!.setOnClickListener { viewModel.requestLoginLink(requireContext(), mobile.text.toString().trim()) }
        sso.ssoLoginLayout.setOnClickListener { viewModel.checkSso(email.text.toString().trim()) }
        // Both navigation buttons cast the host to LogActivity, so under any other activity the
        // click throws ClassCastException.
        view.findViewById<View>(R.id.signupButton)!!.setOnClickListener { (activity as LogActivity).show(SignupFragment()) }
        view.findViewById<View>(R.id.forgotPasswordButton)!!.setOnClickListener { (activity as LogActivity).show(ForgotPasswordFragment()) }
        val loader = view.findViewById<View>(R.id.loaderLayout)!!
        // Observers are tied to viewLifecycleOwner, so they stop with the view and a rebuilt view
        // does not stack duplicates.
        viewModel.isLoading.observe(viewLifecycleOwner) { loader.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.errorMessage.observe(viewLifecycleOwner) { AppUtils.showMessage(requireContext(), "", it) }
        // Only success moves on, passing the AuthRequest to the code screen as JSON under
        // "authRequest"; a failed result does nothing here.
        viewModel.otpRequestResult.observe(viewLifecycleOwner) { result ->
            if (result.success) startActivity(Intent(context, OTPVerificationActivity::class.java).putExtra("authRequest", Gson().toJson(result.authRequest)))
        }
        // A null answer or a null or false ssoEnabled counts as unavailable, and that branch goes
        // back through showError to the errorMessage observer above.
        viewModel.ssoLoginResponse.observe(viewLifecycleOwner) { answer ->
            if (answer?.ssoEnabled == true) AppUtils.openWebPage(context, answer?.loginUrl, getString(R.string.sso_login), false)
            else viewModel.showError(getString(R.string.sso_not_available))
        }
        return view
    }
}
