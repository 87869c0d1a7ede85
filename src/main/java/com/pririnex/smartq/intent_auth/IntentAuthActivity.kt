/*
 * Starts a sign-in from an incoming link or a "data" extra, and shows its progress and outcome
 * with one Lottie animation, an error text and an action button. onCreate takes one of three
 * paths: a "qr-journey" web URL whose code goes to verifyQr, a URL-encoded JSON extra sent by
 * sendAuthRequest, or a Firebase Dynamic Link resolved asynchronously. With neither a data URI nor
 * a non-empty extra, it only shows the saved location's token-auth error. The service calls get
 * this activity as their ResponseHandler, so answers come back to responseHandler, which branches
 * first on status and then on tag.
 */
package com.pririnex.smartq.intent_auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.View

import androidx.camera.camera2.internal.I
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.k_2
import androidx.room.j_2
import androidx.work.impl.D
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.google.android.material.datepicker.q
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.stripe.android.paymentsheet.ui.k1
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.connectionmanager.Response
import com.pririnex.smartq.connectionmanager.ResponseHandler
import com.pririnex.smartq.database.PreferenceStore
import com.pririnex.smartq.databinding.ActivityIntentAuthBinding
import com.pririnex.smartq.dialog.IntentRedirectArgs
import com.pririnex.smartq.home.HomeDashboardActivity
import com.pririnex.smartq.login.ChooseLocationViewModel
import com.pririnex.smartq.models.BaseRequest
import com.pririnex.smartq.models.QrJourneyGuestLoginData
import com.pririnex.smartq.models.QrJourneyGuestLoginResponseDto
import com.pririnex.smartq.models.User
import com.pririnex.smartq.models.location.LocationDTO
import com.pririnex.smartq.ota.ViewTextChanger
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.AppUtils
import com.pririnex.smartq.utils.FlutterRedirectionService

import java.net.URLDecoder

import org.json.JSONObject

class IntentAuthActivity : BaseAppActivity(), ResponseHandler {
    /**
     * Starts as an empty object in onCreate and is replaced by the decoded extra before
     * sendAuthRequest reads it.
     */
    lateinit var jsonRequest: JSONObject
    var host: String = ""
    /**
     * Set from the qr-journey URL so the QR_JOURNEY_GUEST_LOGIN answer can store it in
     * QrJourneyGuestLoginData.
     */
    var code: String = ""
    /**
     * Set from the request's "location" key in sendAuthRequest; optString gives "" when the key is
     * missing.
     */
    var location: String = ""
    lateinit var mBinding: ActivityIntentAuthBinding
    lateinit var viewModel: ChooseLocationViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ActivityIntentAuthBinding>(this, R.layout.activity_intent_auth)
        ViewTextChanger().translateView(mBinding.root)
        viewModel = ViewModelProvider(this).get(ChooseLocationViewModel::class.java)
        val dataExtra = intent?.getStringExtra("data")
        jsonRequest = JSONObject()
        // The observer is registered on every create, including the path that only shows the token
        // error.
        viewModel.liveData.observe(this, k_2(27, IntentAuthCallback(this, 1)))
        // The loading animation and action button only apply when there is a URI or a non-empty
        // extra; otherwise only the token-auth error views are shown.
        if (intent.data != null || ( dataExtra != null && dataExtra.isNotEmpty())) {
            mBinding.lottieAnimation.addValueCallback(
                KeyPath("**"), LottieProperty.COLOR_FILTER, I(5)
            )
            mBinding.lottieAnimation.setVisibility(View.VISIBLE)
            // The check ignores case and matches anywhere in the URI, and it comes first, so a
            // matching URI wins even when the "data" extra is also set.
            if (intent.data?.toString()?.contains("qr-journey", true)==true) {
                try {
                    // WEB_URL must match the whole string; a URI that contains "qr-journey" but
                    // fails the pattern shows the invalid-URL error and sends no request.
                    if (Patterns.WEB_URL.matcher(intent.data.toString()).matches()) {
                        val url = Uri.parse(intent.data.toString())
                        host = url.host.toString()
                        D.K0(
                            url.host.toString(),
                            IntentAuthCallback(this, 0)
                        )
                        code =
                            url.getQueryParameter("code")
                                .toString()
                        verifyQrCode(code)
                    } else {
                        mBinding.lottieAnimation.setAnimation(R.raw.error_lottie)
                        mBinding.lottieAnimation.playAnimation()
                        mBinding.actionButton.visibility = View.VISIBLE
                        mBinding.errorText.setText(getString(R.string.invalid_url_or_qr_code))
                        mBinding.errorText.visibility = View.VISIBLE
                    }
                } catch (ex: Exception) {
                    mBinding.lottieAnimation.setAnimation(R.raw.error_lottie)
                    mBinding.lottieAnimation.playAnimation()
                    mBinding.actionButton.visibility = View.VISIBLE
                    mBinding.errorText.setText(getString(R.string.invalid_url_or_qr_code))
                    mBinding.errorText.visibility = View.VISIBLE
                }
            } else if (dataExtra != null && dataExtra.isNotEmpty()) {
                // The "data" extra carries a URL-encoded JSON request

                try {
                    // A failing reset is ignored so that it cannot stop the request below.
                    AppUtils.resetState()
                } catch (_: Exception) {
                }

                try {
                    // Decoding turns '+' into spaces, and the replace turns every space back into
                    // '+'. For example, "a+b" decodes to "a b" and becomes "a+b" again, and "%20"
                    // also ends up as '+'.
                    val data = URLDecoder.decode(dataExtra, "UTF-8").replace(" ","+")
                    jsonRequest = JSONObject(data)
                    sendAuthRequest()
                } catch (e: Exception) {
                    // Bad encoding or malformed JSON goes through the status-2 failure branch with
                    // a null tag, so it shows the same error UI as a failed server call.
                    responseHandler(null, 2, getString(R.string.invalid_url_or_qr_code), null)
                }
            } else {
                // Only reached when the URI is set but not a qr-journey link. The listeners are
                // bound to this activity, so the task removes them when the activity stops.
                FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(intent)
                    .addOnSuccessListener(
                        this,
                        androidx.credentials.playservices.b_2(8, IntentAuthCallback(this, 2))
                    )
                    .addOnFailureListener(
                        this,
                        com.google.firebase.crashlytics.internal.concurrency.b_2(this, 17)
                    )
            }

            // The same button listener is set on all three paths.
            mBinding.actionButton.setOnClickListener(q(this, 22))
        } else {
            // Any link in the chain may be null; the text view then shows no text, but both error
            // views are still made visible.
            val tokenAuthError =
                PreferenceStore.getSavedLocation(applicationContext)?.generalsettings?.frontendExtras?.tokenAuthError
            mBinding.tokenAuthErrorText.text = tokenAuthError
            mBinding.tokenAuthErrorText.visibility = View.VISIBLE
            mBinding.tokenAuthErrorView.visibility = View.VISIBLE

        }

    }

    /**
     * Sends the decoded JSON as the request body; the answer comes back through responseHandler.
     * Exceptions are only printed, so the UI keeps its loading animation.
     */
    fun sendAuthRequest() {
        try {

            location = jsonRequest.optString("location")
            // The location is put on the shared AppManager before the request is sent.
            AppManager.Companion.v().location = location
            val request = BaseRequest()
            AppManager.Companion.v().userService?.sendRequest(
                this, request, jsonRequest
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun goToHomeDashboard() {
        val intent = Intent(this, HomeDashboardActivity::class.java)
        // NEW_TASK together with CLEAR_TOP starts the dashboard as a fresh root. finishAffinity
        // then closes this activity and the activities below it in the task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        FlutterRedirectionService.redirect(
            this,
            HomeDashboardActivity::class.java,
            "on_boarding_flow",
            IntentRedirectArgs(1, intent));
        finishAffinity()
    }

    /**
     * Exceptions are only printed; a null code is sent as the text "null" because of toString.
     */
    fun verifyQrCode(qrCode: String?) {
        try {
            AppManager.Companion.v().userService?.verifyQr(
                this,
                qrCode.toString()
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Only statuses 0, 1 and 2 are handled. On success only the three listed tags act, and any
     * other tag leaves the UI unchanged.
     */
    override fun responseHandler(tag: String?, status: Int, message: String?, response: Response?) {
        // 0: success, 1 and 2: failure
        when (status) {
            0 -> {
                when (tag) {
                    "USER_VERIFY", "VERIFYMOB" -> {
                        // The user and location the answer gives are kept, and the sign-in by token
                        // marked, for the splash to route the next start by.
                        val answer = JSONObject(response?.body as String)
                        AppManager.Companion.v().user = User(answer.optString("userid"), displayName = answer.optString("name"))
                        AppManager.Companion.v().currentLocation = Gson().fromJson(answer.optString("location"), LocationDTO::class.java)
                        // The location is saved to preferences, which is where onCreate's no-data
                        // path reads the token-auth error from.
                        PreferenceStore.saveLocation(this, AppManager.Companion.v().currentLocation)
                        AppManager.Companion.v().databaseHelper.setAppValue("state", "loggedin")
                        getSharedPreferences("auth_intent_logged_in", MODE_PRIVATE).edit().putBoolean("auth_intent_logged_in", true).apply()
                        mBinding.actionButton.visibility = View.GONE
                        mBinding.errorText.visibility = View.GONE
                        mBinding.lottieAnimation.setAnimation(R.raw.success)
                        mBinding.lottieAnimation.playAnimation()
                        // The delayed task is posted on the main looper 1500 ms later, apart from
                        // the animator listener added below.
                        Handler(Looper.getMainLooper()).postDelayed(j_2(this, 28), 1500)
                        mBinding.lottieAnimation.addAnimatorListener(k1(this, 2))
                    }
                    "QR_JOURNEY_GUEST_LOGIN" -> {
                        val qrCode = code
                        val alreadyHasLocation = IntentAuthCallback(this, 3)
                        val noExistingSession = ActionHandler(this, 0)
                        val sameLocationAsLoggedSession = ActionHandler(this, 1)
                        // A null response or data of another type makes this cast throw.
                        val data = response?.data as QrJourneyGuestLoginResponseDto
                        // The three cases are checked in order. Example: current locationid "A",
                        // extras.location "A", state "loggedin" and a non-null action type take
                        // the first branch; with "B" instead it takes the second. A null action
                        // type, a blank current location or another state falls through to the
                        // first-time path.
                        if (
                            data.qrJourneyActionType != null &&
                            !AppManager.Companion.v().currentLocation?.locationid.isNullOrBlank() &&
                            AppManager.Companion.v().currentLocation?.locationid == data.extras?.location &&
                            AppManager.Companion.v().databaseHelper?.getAppState() == "loggedin"

                        ) {
                            // Scan from the same location as the active session scan with any existing QR Journey login
                            AppManager.Companion.v().foodCourtList = data.foodCourtListResponse
                            // The current location is replaced by the one inside the food-court
                            // answer, not the one checked above.
                            AppManager.Companion.v().currentLocation = data.foodCourtListResponse?.locations
                            AppManager.Companion.v().qrJourneyGuestLoginResponse = data
                            AppManager.Companion.v().qrJourneyGuestLoginData = QrJourneyGuestLoginData(
                                extras = data.extras,
                                qrJourneyActionType = data.qrJourneyActionType,
                                qr = qrCode
                            )
                            // The menu is passed on only when it has at least one entry.
                            data.menuResponse?.let { menu ->
                                if (menu.menu?.isNotEmpty() == true) {
                                    D.l0(menu)
                                }
                            }
                            sameLocationAsLoggedSession.invoke()
                            // The return keeps the first-time path below from also running.
                            return
                        }

                        if (
                            data.qrJourneyActionType != null &&
                            !AppManager.Companion.v().currentLocation?.locationid.isNullOrBlank() &&
                            AppManager.Companion.v().currentLocation?.locationid != data.extras?.location &&
                            AppManager.Companion.v().databaseHelper?.getAppState() == "loggedin"
                        ) {
                            // Scan from a different location when the active session was scanned with any existing QR Journey
                            alreadyHasLocation.invoke(data)
                            return
                        }

                        // Scanning for the first time (or there is no active scan with QR Journey)
                        AppManager.Companion.v().sessionData = null
                        D.m0()
                        AppManager.Companion.v().foodCourtList = data.foodCourtListResponse
                        AppManager.Companion.v().currentLocation = data.foodCourtListResponse?.locations
                        AppManager.Companion.v().qrJourneyGuestLoginResponse = data
                        AppManager.Companion.v().qrJourneyGuestLoginData = QrJourneyGuestLoginData(
                            extras = data.extras,
                            qrJourneyActionType = data.qrJourneyActionType,
                            qr = qrCode
                        )
                        data.menuResponse?.let { menu ->
                            if (menu.menu?.isNotEmpty() == true) {
                                D.l0(menu)
                            }
                        }

                        // The state above is stored even when shouldProceed is false, but the
                        // first-time action then does not run from here.
                        if (AppUtils.shouldProceed()) {
                            noExistingSession.invoke()
                        }

                    }
                }
            }
            1, 2 -> {
                mBinding.lottieAnimation.setAnimation(R.raw.error_lottie)
                mBinding.lottieAnimation.playAnimation()
                mBinding.actionButton.visibility = View.VISIBLE
                // The message may be null, so the error text can be empty.
                mBinding.errorText.setText(message)
                mBinding.errorText.visibility = View.VISIBLE
            }
        }
    }
}
