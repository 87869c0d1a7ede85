/*
 * Drives the verification-code step of sign-in. onCreate reads the pending AuthRequest from the
 * intent's JSON and wires the three resend buttons and the code field's editor action. submitOtp
 * posts the typed code together with the request's number, email and type. resend posts a request
 * for a new code on one channel. Both show the loader first. The submit callback hides it and
 * either marks the app logged in and opens a fresh dashboard, or shows the server's message. A
 * resend's answer goes to ResponseDispatcher, which is handed a lambda that disables the button of
 * the channel used.
 */
package com.pririnex.smartq.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.accesscode.AccessCodeEditorActionListener
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.databinding.ActivityOtpVerificationBinding
import com.pririnex.smartq.home.HomeDashboardActivity
import com.pririnex.smartq.models.location.ResendOtpType
import com.pririnex.smartq.models.login.AuthRequest
import com.pririnex.smartq.utils.AppManager

/**
 * Where the user enters the verification code sent for their request (the "authRequest" extra, as
 * JSON), and asks for it again by SMS, WhatsApp or email; a channel it was sent again by can't be
 * asked again.
 */
class OTPVerificationActivity : BaseAppActivity() {
    lateinit var mBinding: ActivityOtpVerificationBinding
    /**
     * Set by resend before its request is posted; nothing in this class clears it.
     */
    var resendOtpType: ResendOtpType? = null
    /**
     * Null until onCreate parses the extra. Gson gives null for a missing extra, and every request
     * then sends a null number, email and type.
     */
    private var authRequest: AuthRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityOtpVerificationBinding(layoutInflater.inflate(R.layout.activity_otp_verification, null))
        setContentView(mBinding.root)
        authRequest = Gson().fromJson(intent.getStringExtra("authRequest"), AuthRequest::class.java)
        mBinding.resendSmsButton.setOnClickListener { resend(ResendOtpType.SMS) }
        mBinding.resendWhatsappButton.setOnClickListener { resend(ResendOtpType.WHATSAPP) }
        mBinding.resendEmailButton.setOnClickListener { resend(ResendOtpType.EMAIL) }
        mBinding.otpInput.setOnEditorActionListener(AccessCodeEditorActionListener(this, 2))
    }

    /** Sends the typed code to the server: the right one signs the user in and opens the home screen. */
    fun submitOtp() {
        mBinding.loaderLayout.visibility = View.VISIBLE
        // For example, a request with a number and no email sends both keys, the email as null,
        // plus the trimmed code.
        val request = mapOf("mobilenumber" to authRequest?.mobilenumber, "emailid" to authRequest?.emailid,
            "type" to authRequest?.type, "otp" to mBinding.otpInput.text.toString().trim())
        AppManager.getInstance().userService.post({ _, status, message, _ ->
            mBinding.loaderLayout.visibility = View.GONE
            if (status == 0) {
                // The state is stored before the dashboard is started, so it is already set when
                // that screen opens.
                AppManager.getInstance().databaseHelper.setAppValue("state", "loggedin")
                // NEW_TASK with CLEAR_TASK leaves the dashboard alone in a new task, so back
                // cannot return to this screen or to the ones before it.
                startActivity(Intent(this, HomeDashboardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            } else {
                // A wrong code keeps the screen open and shows the server's message as the field's
                // error.
                mBinding.otpInput.error = message
            }
        }, "VERIFY_OTP", "v2/app/verify_otp", request, null)
    }

    private fun resend(type: ResendOtpType) {
        // Without a user service the tap does nothing: no channel is recorded and the loader stays
        // hidden.
        val userService = AppManager.getInstance().userService ?: return
        resendOtpType = type
        mBinding.loaderLayout.visibility = View.VISIBLE
        // Given a channel, this disables that channel's button so it can't be asked for again;
        // null leaves every button as it is.
        val sent: (ResendOtpType?) -> Unit = { channel ->
            when (channel) {
                ResendOtpType.SMS -> mBinding.resendSmsButton.isEnabled = false
                ResendOtpType.WHATSAPP -> mBinding.resendWhatsappButton.isEnabled = false
                ResendOtpType.EMAIL -> mBinding.resendEmailButton.isEnabled = false
                null -> {}
            }
        }
        // The channel is sent as the enum's name, for example WHATSAPP.
        val request = mapOf("mobilenumber" to authRequest?.mobilenumber, "emailid" to authRequest?.emailid, "channel" to type.name)
        userService.post(ResponseDispatcher(this, sent, ResponseDispatcher.OTP_VERIFICATION_RESEND), "RESEND_OTP_REQUEST",
            "v2/app/resend_otp", request, null)
    }
}
