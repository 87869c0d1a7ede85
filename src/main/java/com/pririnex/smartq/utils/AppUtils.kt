package com.pririnex.smartq.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.BuildConfig
import com.pririnex.smartq.activities.SplashScreenActivity
import com.pririnex.smartq.database.PreferenceStore
import com.pririnex.smartq.models.location.Country
import com.pririnex.smartq.utils.app_info.LogoutResponseListener
import com.pririnex.smartq.utils.constants.AppConstants
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helpers the screens share.
 */
object AppUtils {
    /** How long the app may stay in the background before its session ends. */
    private const val SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L

    /** The app variant this build is for, such as "timetoeat". */
    @JvmStatic
    fun getAppVariant(): String = BuildConfig.FLAVOR

    /** The theme's accent colour. */
    @JvmStatic
    fun getAccentColor(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.colorAccent, value, true)
        return value.data
    }

    /** The country for an ISO code the app serves, named in the device's language, or null. */
    @JvmStatic
    fun getCountry(code: String): Country? =
        if (code in AppConstants.COUNTRY_CODES) Country(code, Locale("", code).displayCountry) else null

    /** The flag emoji of a two-letter country code, or "" for anything else. */
    @JvmStatic
    fun getFlagEmoji(code: String?): String {
        if (code == null || code.length != 2 || !code.all { it in 'A'..'Z' || it in 'a'..'z' }) return ""
        return code.uppercase(Locale.ROOT).map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
    }

    /**
     * Writes the parts into the text view, one after another: a part marked plain as it is, the
     * others in the accent colour and the given typeface style, running their action when tapped.
     */
    @JvmStatic
    fun setTouchDelegate(view: View, parts: Array<Triple<String, Boolean, () -> Unit>>, accentColor: Int, style: Int) {
        val text = SpannableStringBuilder()
        parts.forEachIndexed { index, (part, plain, action) ->
            if (index > 0) text.append(' ')
            val start = text.length
            text.append(part)
            if (!plain) {
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = action()
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = accentColor
                    }
                }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(StyleSpan(style), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        (view as TextView).text = text
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Hides the soft keyboard that the view is typing into. */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Whether the app has been in the background longer than a session lasts. */
    @JvmStatic
    fun isSessionExpired(context: Context): Boolean {
        val since = PreferenceStore.getBackgroundTimestamp(context)
        return since > 0 && System.currentTimeMillis() - since > SESSION_TIMEOUT_MILLIS
    }

    /** Starts the app over from its splash screen. */
    @JvmStatic
    fun onSessionExpired(activity: Activity) {
        activity.startActivity(Intent(activity, SplashScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    /** Whether none of the app's screens is in front. */
    @JvmStatic
    fun isAppInBackground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses.orEmpty().none {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == context.packageName
        }
    }

    /** Whether the app should go on to its next screen now, that is, while it is in front. */
    @JvmStatic
    fun shouldProceed(): Boolean = !isAppInBackground(AppManager.getInstance().context)

    /** Forgets the location, food courts, QR journey and session of the last user. */
    @JvmStatic
    fun resetState() {
        val appManager = AppManager.getInstance()
        appManager.location = null
        appManager.currentLocation = null
        appManager.foodCourtList = null
        appManager.qrJourneyGuestLoginResponse = null
        appManager.qrJourneyGuestLoginData = null
        appManager.sessionData = null
        appManager.databaseHelper.setAppValue("state", "init")
    }

    /**
     * Logs the user out: tells the server, whose answer, whatever it is, ends the session here
     * (LogoutResponseListener).
     */
    @JvmStatic
    fun logoutUser() {
        val appManager = AppManager.getInstance()
        appManager.userService.logout(LogoutResponseListener(appManager.context as Application))
    }

    /** Ends the session here: forgets the user's state and starts the app over from its splash screen. */
    @JvmStatic
    fun logout() {
        resetState()
        val context = AppManager.getInstance().context
        context.startActivity(Intent(context, SplashScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /** Now, as the local database stores times. */
    @JvmStatic
    fun getCurrentTimestamp(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
}
