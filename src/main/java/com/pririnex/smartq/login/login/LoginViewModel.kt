package com.pririnex.smartq.login.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.models.WebURLDTO
import com.pririnex.smartq.models.location.SSOLogin
import com.pririnex.smartq.models.login.AuthRequest
import com.pririnex.smartq.models.login.LoginDTO
import com.pririnex.smartq.models.login.SSOLoginResponse
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.address_management.viewmodel.ResponseDispatcher as CheckoutDispatcher

/**
 * The login screen's state: it asks the server for a login code for a mobile number, and whether
 * an email signs in by single sign-on, and for a link that signs a number in on the web; the
 * outcomes and the errors are published here.
 */
class LoginViewModel : ViewModel() {
    var mobileNumber = ""
    val isLoading = MutableLiveData(false)
    val otpRequestResult = MutableLiveData<LoginResult>()
    val errorMessage = MutableLiveData<String>()
    var ssoLogin: SSOLogin? = null
    val ssoLoginResponse = MutableLiveData<SSOLoginResponse?>()
    /** isLoading and errorMessage, under the names the login link's answer sets them by. */
    val loading: MutableLiveData<Boolean> get() = isLoading
    val error: MutableLiveData<String> get() = errorMessage

    fun showError(message: String) {
        errorMessage.value = message
    }

    fun requestOtp(number: String) {
        val userService = AppManager.getInstance().userService ?: return
        mobileNumber = number
        isLoading.value = true
        val request = AuthRequest(number, null, "login")
        userService.post(ResponseDispatcher(this, request, ResponseDispatcher.LOGIN_REQUEST_OTP), "LOGIN_OTP",
            "v2/app/login_otp", request, LoginDTO::class.java)
    }

    /** Asks for the link that signs the mobile number in on the web, and opens it on the context. */
    fun requestLoginLink(context: Context, mobile: String) {
        val userService = AppManager.getInstance().userService ?: return
        isLoading.value = true
        userService.postData(CheckoutDispatcher(this, context, mobile), "LOGIN_LINK", "v2/app/login_link",
            mapOf("mobilenumber" to mobile), WebURLDTO::class.java)
    }

    fun checkSso(email: String) {
        val userService = AppManager.getInstance().userService ?: return
        isLoading.value = true
        val request = SSOLogin(email)
        userService.post(ResponseDispatcher(this, request, ResponseDispatcher.LOGIN_SSO_CHECK), "SSO_CHECK",
            "v2/app/sso_check", request, SSOLoginResponse::class.java)
    }
}
