/*
 * Runs the sign-up form. The sign-up button reads the trimmed number and email into an AuthRequest
 * of type "signup" and posts it; the terms button asks for the sign-up terms page. Each call shows
 * the loader and hands the answer to a ResponseDispatcher built with this fragment, a payload and
 * a kind constant. Hiding the loader and acting on the answer are not done here. Both calls return
 * at once when there is no user service.
 */
package com.pririnex.smartq.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.databinding.FragmentSignupBinding
import com.pririnex.smartq.models.UnifiedPageRequest
import com.pririnex.smartq.models.WebURLDTO
import com.pririnex.smartq.models.login.AuthRequest
import com.pririnex.smartq.models.login.LoginDTO
import com.pririnex.smartq.utils.AppManager

/**
 * Sign-up of a new user: they give their mobile number and email and ask for a verification code,
 * or read the sign-up terms.
 */
class SignupFragment : Fragment() {
    lateinit var mBinding: FragmentSignupBinding
    /**
     * Holds the number from the latest sign-up tap; it stays empty until the first one.
     */
    var mobileNumber = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentSignupBinding(inflater.inflate(R.layout.fragment_signup, container, false))
        mBinding.signupButton.setOnClickListener { requestOtp() }
        mBinding.termsButton.setOnClickListener { openTerms() }
        return mBinding.root
    }

    private fun requestOtp() {
        // Without a user service nothing happens: the number isn't stored and the loader stays
        // hidden.
        val userService = AppManager.getInstance().userService ?: return
        mobileNumber = mBinding.mobileInput.text.toString().trim()
        mBinding.loaderLayout.visibility = View.VISIBLE
        val request = AuthRequest(mobileNumber, mBinding.emailInput.text.toString().trim(), "signup")
        // The same AuthRequest is posted as the body and also passed to the dispatcher as its
        // payload.
        userService.post(ResponseDispatcher(this, request, ResponseDispatcher.SIGNUP_REQUEST_OTP), "SIGNUP",
            "v2/app/signup", request, LoginDTO::class.java)
    }

    private fun openTerms() {
        val userService = AppManager.getInstance().userService ?: return
        mBinding.loaderLayout.visibility = View.VISIBLE
        // The dispatcher gets the terms title string, and the page is requested by the key
        // "signup_terms".
        userService.post(ResponseDispatcher(this, getString(R.string.terms_amp_conditions), ResponseDispatcher.SIGNUP_PUBLIC_URL),
            "SIGNUP_PUBLIC_URL", "v2/app/unified_page", UnifiedPageRequest("signup_terms", null, 2, null), WebURLDTO::class.java)
    }
}
