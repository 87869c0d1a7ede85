package com.pririnex.smartq.login.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.models.location.SSOLogin
import com.pririnex.smartq.models.login.AuthRequest
import com.pririnex.smartq.models.login.LoginDTO
import com.pririnex.smartq.models.login.SSOLoginResponse
import com.pririnex.smartq.utils.AppManager

/**
 * The login screen's state: it asks the server for a login code for a mobile number, and whether
 * an email signs in by single sign-on; the outcomes and the errors are published here.
 */
class LoginViewModel : ViewModel() {
    var mobileNumber = ""
    val isLoading = MutableLiveData(false)
    val otpRequestResult = MutableLiveData<LoginResult>()
    val errorMessage = MutableLiveData<String>()
    var ssoLogin: SSOLogin? = null
    val ssoLoginResponse = MutableLiveData<SSOLoginResponse?>()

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

    fun checkSso(email: String) {
        val userService = AppManager.getInstance().userService ?: return
        isLoading.value = true
        val request = SSOLogin(email)
        userService.post(ResponseDispatcher(this, request, ResponseDispatcher.LOGIN_SSO_CHECK), "SSO_CHECK",
            "v2/app/sso_check", request, SSOLoginResponse::class.java)
    }
}
