package com.pririnex.smartq.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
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
import androidx.core.app.NotificationCompat
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.BuildConfig
import com.pririnex.smartq.activities.SplashScreenActivity
import com.pririnex.smartq.backendconstant.BackendConfig
import com.pririnex.smartq.database.PreferenceStore
import com.pririnex.smartq.models.location.Country
import com.pririnex.smartq.utils.app_info.LogoutResponseListener
import com.pririnex.smartq.utils.constants.AppConstants
import com.pririnex.smartq.webutils.WebAppViewActivity
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.security.SecureRandom
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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

    /** Opens a web page inside the app under the given title. */
    @JvmStatic
    fun openWebPage(context: Context?, url: String?, title: String?, shareable: Boolean) {
        context ?: return
        val intent = Intent(context, WebAppViewActivity::class.java)
            .putExtra("linkurl", url).putExtra("title", title).putExtra("shareable", shareable)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Shows a message with an OK button; a cancelable one also goes away on a tap beside it. */
    @JvmStatic
    fun showAlert(activity: Activity, title: String, message: String?, cancelable: Boolean) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok, null).show()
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

    /** Shows a message with an OK button. */
    @JvmStatic
    fun showAlert(context: Context?, title: String?, message: String?) {
        context?.showAlert(title, message)
    }

    /** Shows a message with an OK button; a cancelable one also goes away on a tap beside it. */
    @JvmStatic
    fun showAlertDialog(context: Context?, title: String?, message: String?, cancelable: Boolean) {
        context?.showAlertDialog(title, message, cancelable)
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

    /** Shows a message with an OK button. */
    @JvmStatic
    fun showMessage(context: Context, title: String, message: String?) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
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
     * change matters: a stored order waiting for its payment or paid, a pushed one that became
     * ready or failed, any that became ready or was served. An order already served keeps quiet.
     */
    @JvmStatic
    fun updateOrderStatus(context: Context, orderID: String, status: String?) {
        val appManager = AppManager.getInstance() ?: run {
            AppBootstrap.initialize(context.applicationContext)
            AppManager.getInstance()
        }
        val db = appManager.databaseHelper
        val row = db.readableDatabase.query("orderhistory", null, "id = ?", arrayOf(orderID), null, null, "timestamp DESC", "1").use { cursor ->
            if (!cursor.moveToFirst()) return
            (0 until cursor.columnCount).associate { cursor.getColumnName(it) to cursor.getString(it) }
        }
        val stored = row["status"]
        var notify = stored in listOf("orderpaypending", "paymentfailed", "paid") ||
            (stored == "pushed" && (status == "ready" || status == "failed")) || status == "ready"
        val quiet = stored == "ORDER SERVED"
        if (quiet) notify = false
        if (status == "ORDER SERVED") notify = true
        if (!notify) return
        db.writableDatabase.replace("orderhistory", null, ContentValues().apply {
            row.forEach { (column, value) -> put(column, value) }
            put("status", status)
        })
        if (quiet) return
        try {
            val order = JSONObject(row["details"] ?: "")
            val orderType = order.getString("ordertype")
            val place = if (order.has("deliveryaddress")) order.getString("deliveryaddress") else order.getString("deliveryloc")
            val intent = Intent(context, SplashScreenActivity::class.java)
            val message = when (status) {
                "ready" -> if (orderType == "dinein" || place == "takeaway" || orderType == "preorder") "Your order is ready"
                    else "Your order is ready and is on its way".also { intent.putExtra("showorderstatus", true) }
                "pushed" -> "Your order pushed to restaurant".also { intent.putExtra("showorderstatus", true) }
                "ORDER SERVED" -> "Your order is Served".also { intent.putExtra("showorderstatus", true) }
                "failed" -> "Your order failed, Please reorder"
                else -> ""
            }
            val header = order.getString("resturantname") + " " + orderID.split("Z")[0]
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(NotificationChannel("1", "Order", NotificationManager.IMPORTANCE_HIGH))
            }
            val tap = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            manager.notify(orderID.hashCode(), NotificationCompat.Builder(context, "1").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(header).setContentText(message).setContentIntent(tap).setAutoCancel(true).build())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
