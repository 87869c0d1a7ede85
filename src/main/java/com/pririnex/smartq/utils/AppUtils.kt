package com.pririnex.smartq.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.BuildConfig
import com.pririnex.smartq.activities.SplashScreenActivity
import com.pririnex.smartq.backendconstant.BackendConfig
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.database.PreferenceStore
import com.pririnex.smartq.fcm.FCMMessagingService
import com.pririnex.smartq.models.foodcourt.restaurant.Offer
import com.pririnex.smartq.models.location.Country
import com.pririnex.smartq.utils.app_info.LogoutResponseListener
import com.pririnex.smartq.utils.constants.AppConstants
import com.pririnex.smartq.views.CustomProgressLayout
import com.pririnex.smartq.webutils.WebAppViewActivity
import java.lang.ref.WeakReference
import java.security.SecureRandom
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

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
    fun setLinkedText(view: View, parts: Array<Triple<String, Boolean, () -> Unit>>, accentColor: Int, style: Int) {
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

    /** Forgets the last user, their location, food courts, QR journey and session. */
    @JvmStatic
    fun resetState() {
        val appManager = AppManager.getInstance()
        appManager.user = null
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

    /**
     * Now, as the local database stores times, to the millisecond and after the time given before,
     * so that no two notifications share their key.
     */
    @JvmStatic
    fun getCurrentTimestamp(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
        .format(Date(lastTimestamp.updateAndGet { maxOf(it + 1, Date().time) }))

    private val lastTimestamp = AtomicLong()

    /** Whether the signed-in user's session is still running: seen within a session's length. */
    @JvmStatic
    fun isSessionActive(context: Context): Boolean {
        val since = PreferenceStore.getSessionTime(context)
        return since > 0 && System.currentTimeMillis() - since <= SESSION_TIMEOUT_MILLIS
    }

    /** Goes on with the session from now. */
    @JvmStatic
    fun onSessionStart(context: Context) {
        PreferenceStore.setSessionTime(context, System.currentTimeMillis())
    }

    /** Whether a user has logged in (the app's stored state says so). */
    @JvmStatic
    fun isUserLoggedIn(context: Context): Boolean = AppManager.getInstance().databaseHelper.getAppState() == "loggedin"

    /** Whether logging out is to check the stored login state first: not for a QR-journey guest. */
    @JvmStatic
    fun isLoginCheckRequired(): Boolean = AppManager.getInstance().qrJourneyGuestLoginResponse == null

    /** Shows a message in a dialog with an OK button. */
    @JvmStatic
    @JvmOverloads
    fun showAlert(context: Context?, title: String?, message: String?, cancelable: Boolean = true) {
        context ?: return
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(R.string.ok, null).show()
    }

    /** Shows a message in a dialog with an OK button. */
    @JvmStatic
    fun showMessage(context: Context, title: String?, message: String?) = showAlert(context, title, message)

    /** The app's page in the store, or its beta-testing page. */
    @JvmStatic
    fun getAppDownloadUrl(context: Context, beta: Boolean): String =
        if (beta) "https://play.google.com/apps/testing/${context.packageName}"
        else "https://play.google.com/store/apps/details?id=${context.packageName}"

    /** Drops the texts translated so far, so that texts are translated afresh. */
    @JvmStatic
    fun updateTranslations(context: Context) {
        MyApplication.primaryLanguageCache.clear()
        MyApplication.secondaryLanguageCache.clear()
    }

    /** A new id for a notification, distinct from the ids given before. */
    @JvmStatic
    fun generateNotificationId(): Int = notificationIds.incrementAndGet()

    private val notificationIds = AtomicInteger((System.currentTimeMillis() / 1000 % 1_000_000).toInt())

    /** Opens a web page inside the app under the given title. */
    @JvmStatic
    fun openWebPage(context: Context?, url: String?, title: String?, shareable: Boolean) {
        context ?: return
        val intent = Intent(context, WebAppViewActivity::class.java)
            .putExtra("linkurl", url).putExtra("title", title).putExtra("shareable", shareable)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Values the screens share by name. */
    @JvmField
    val dataMap = HashMap<String, Any?>()

    /** The app's name as the variants know it ("timetoeat", "foodbook"...). */
    @JvmStatic
    fun getAppName(): String = getAppVariant()

    /** Shows or hides a loader (a layout_loading_overlay) with the given text. */
    @JvmStatic
    fun toggleLoader(loader: View, show: Boolean, text: String?) {
        loader.findViewById<TextView>(R.id.loadingText)?.text = text
        loader.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** showAlert, under the name the password reset calls it by. */
    @JvmStatic
    fun showAlertDialog(context: Context?, title: String?, message: String?, cancelable: Boolean) {
        showAlert(context, title, message, cancelable)
    }

    /**
     * Encrypts a value for the server (AES with the backend's key, a random IV before the cipher
     * text, in Base64).
     */
    @JvmStatic
    fun encrypt(value: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(BackendConfig.encryptionKey.toByteArray(Charsets.UTF_8), "AES"), IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /** A dialog with an OK button, for the caller to give its message and show. */
    @JvmStatic
    fun createAlertDialog(activity: Activity): AlertDialog =
        AlertDialog.Builder(activity).setPositiveButton(android.R.string.ok, null).create()

    /** A number in the decimal pattern with at most the given fraction digits, or in the format when the pattern fails. */
    @JvmStatic
    fun formatNumber(number: Number?, pattern: String, format: String, fractionDigits: Int): String {
        number ?: return ""
        return try {
            DecimalFormat(pattern).apply { maximumFractionDigits = fractionDigits }.format(number)
        } catch (e: IllegalArgumentException) {
            String.format(Locale.US, format, number)
        }
    }

    /** Remembers the restaurant whose menu is shown; the caller is named in the log. */
    @JvmStatic
    fun saveRestaurantId(context: WeakReference<Context>, restaurantId: String?, caller: String) {
        Log.d("saveRestaurantId", "$caller: $restaurantId")
        context.get()?.getSharedPreferences("restaurant_id", Context.MODE_PRIVATE)?.edit()
            ?.putString("restaurant_id", restaurantId)?.apply()
    }

    /**
     * Records a new status of an order of the local order history and tells the user when the
     * change matters (FCMMessagingService.updateOrderStatus).
     */
    @JvmStatic
    fun updateOrderStatus(context: Context, orderID: String, status: String?) = FCMMessagingService.updateOrderStatus(context, orderID, status)

    /** Whether the location takes cash (paying at the counter): it names the cash's id. */
    @JvmStatic
    fun isCashEnabled(smartCashId: String?): Boolean = !smartCashId.isNullOrBlank()

    /**
     * Whether the location lets the user's position choose the food court (the location flow); a
     * guest, signed in nowhere and with no location, is always under it (the juice dashboard).
     */
    @JvmStatic
    fun isLocationFlowEnabled(): Boolean {
        val appManager = AppManager.getInstance() ?: return false
        return appManager.currentLocation?.generalsettings?.features?.locationFlow
            ?: (appManager.currentLocation == null && appManager.location == null && !isUserLoggedIn(appManager.context))
    }

    /**
     * Whether the food court chooser's search lists the categories in the order their first food
     * court comes, rather than by name (the location's setting).
     */
    @JvmStatic
    fun shouldKeepCategoryOrder(): Boolean =
        AppManager.getInstance()?.currentLocation?.generalsettings?.features?.keepCategoryOrder == true

    /** Now, on the device's clock. */
    @JvmStatic
    fun getCurrentCalendar(): Calendar = Calendar.getInstance()

    /** A time "HH:mm" on the 12-hour clock ("13:30" is "1:30 PM"); a time it can't read as given. */
    @JvmStatic
    fun to12HourFormat(time: String): String = try {
        SimpleDateFormat("h:mm a", Locale.US).format(SimpleDateFormat("HH:mm", Locale.US).parse(time.trim())!!)
    } catch (e: ParseException) {
        time
    }

    /** A text the server sends with HTML marks, as styled text. */
    @JvmStatic
    fun formatText(text: String?): CharSequence = HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** A dialog telling an offer: its title and what it gives, for the caller to show. */
    @JvmStatic
    fun createOfferDialog(activity: Activity, offer: Offer): Dialog =
        AlertDialog.Builder(activity).setTitle(formatText(offer.title)).setMessage(formatText(offer.description))
            .setPositiveButton(R.string.ok, null).create()
    /** Values the screens keep for the running app. */
    @JvmField
    val cache = HashMap<String, Any?>()

    /** A name as the screens show it: words split at underscores, each starting in capitals. */
    @JvmStatic
    fun formatDisplayName(name: String?): String =
        (name ?: "").trim().split('_', ' ').filter { it.isNotEmpty() }
            .joinToString(" ") { it.replaceFirstChar { c -> c.titlecase(Locale.getDefault()) } }

    /** Shows a message with an OK button and no title when the title is empty. */
    @JvmStatic
    fun showMessageDialog(activity: Activity, title: String, message: String?) {
        AlertDialog.Builder(activity).setTitle(title.ifEmpty { null }).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * Shows a snackbar for the duration in milliseconds, coloured by the colour resource or the
     * hex colour the caller gives (0 and null: the default), above the anchor view. The other
     * arguments are the Kotlin default-argument form's, which the callers leave to their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showSnackbar(view: View, message: String, duration: Int, colorRes: Int, icon: Any?, colorHex: String?,
                     actionText: Any?, anchor: View?, action: Any?, mask: Int) {
        val snackbar = Snackbar.make(view, message, duration)
        when {
            colorHex != null -> snackbar.setBackgroundTint(Color.parseColor(colorHex))
            colorRes != 0 -> snackbar.setBackgroundTint(ContextCompat.getColor(view.context, colorRes))
        }
        if (anchor != null) snackbar.anchorView = anchor
        snackbar.show()
    }

    /**
     * Whether the cart already holds as many of a dish as there are in stock (plus the extra ones
     * about to be added); when it does, the stock is handed to onLimit.
     */
    @JvmStatic
    fun isStockLimitReached(foodId: String, extra: Int, onLimit: (Int) -> Unit): Boolean {
        val stock = CartV2.instance.food(foodId)?.quantity ?: return false
        if (CartV2.instance.quantity(foodId) + extra < stock) return false
        onLimit(stock)
        return true
    }

    /** Whether the order configuration allows one of each dish only. */
    @JvmStatic
    fun isSingleItemOrder(orderConfig: String?): Boolean = orderConfig == "single_item"

    /** Pixels of the given density-independent pixels on the context's screen. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /** Shows the progress layout with its message while loading, and hides it after. */
    @JvmStatic
    fun setLoading(layout: CustomProgressLayout, loading: Boolean, message: String) {
        layout.setMessage(message)
        layout.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
