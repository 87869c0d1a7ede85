/*
 * Dispatches each method-channel call from the Flutter side to native work on the host screen:
 * back navigation, orientation, cart and notification data, login and session state, and payment
 * hand-offs to Amazon Pay, UPI apps and a Google Pay holder activity. A single `when` on the
 * method name picks the branch. Most branches act at once and answer through the
 * `MethodChannel.Result`, while payment branches launch an activity and leave the result to the
 * host's launchers. State is shared through the `AppManager`, `CartV2` and `PreferenceStore`
 * singletons and the main view model reached through the host, so a branch here changes what other
 * screens read. String arguments are JSON that Gson parses into maps through small type-holder
 * classes before they reach the view model.
 */
package com.pririnex.smartq.flutter_communication

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import appicon.AppIconUpdater
import com.amazon.android.amazonpay.operation.AmazonPayCharge
import com.amazon.android.apay.common.model.AmazonPaymentRequest
import com.amazon.android.apay.common.model.constant.PaymentInstrumentType
import com.google.gson.Gson
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.adapter.CartDialogClickListener
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.chekout.CartSummaryActivity
import com.pririnex.smartq.database.PreferenceStore
import com.pririnex.smartq.fcm.NotificationHelper
import com.pririnex.smartq.home.account.NotificationActivity
import com.pririnex.smartq.models.BaseRequest
import com.pririnex.smartq.models.User
import com.pririnex.smartq.models.location.LocationDTO
import com.pririnex.smartq.models.wallet.link.LinkParams
import com.pririnex.smartq.payment.otherWallets.WalletType
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.AppUtils
import com.pririnex.smartq.utils.app_info.BetaInfoWindowDialog
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Handles every method-channel call for one Flutter host. `screen` is a shared mutable
 * reference, so `element` is read on each call and a screen name set after construction is still
 * seen. `channel` is passed unchanged to the clear-cart dialog listener.
 */
class FlutterCommunicationHandler(
    private val activity: FlutterCommunicationFragment,
    private val screen: Ref.ObjectRef<String>,
    private val channel: MethodChannel
) : MethodChannel.MethodCallHandler {
    /**
     * `getJSONObject` in the notification branch can throw `JSONException`, and it is not caught.
     */
    @Throws(JSONException::class)
    override fun onMethodCall(call: MethodCall, reply: MethodChannel.Result) {
        val method: String? = call.method
        val argument: Any? = call.arguments

        when (method) {
            "flutter_log" -> {
                reply.success(null)

            }
            "back_button_click" -> {
                try {
                    // For "flow" the view model is notified first. Because "flow" is not
                    // "on_boarding_flow", the else branch below then also finishes the screen.
                    if(screen.element == "flow"){
                        activity.viewModel.onFlowBackPressed()
                    }
                    if(screen.element == "on_boarding_flow"){
                        // `finishAffinity` closes this activity and the activities below it that
                        // share its task affinity, so onboarding cannot be returned to with back.
                        activity.finishAffinity()
                    }
                    else{
                        activity.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                reply.success(null)
            }

            "invalidate_user_data" -> {
                AppUtils.logoutUser()
                reply.success(null)

            }
            "de_link_payment_sdk" -> {
                val id = call.argument<String>("id")
                // Only the "amazonpaywallet" id does any work. Other ids get a success reply and
                // nothing changes.
                if (id == "amazonpaywallet") {
                    // The wallet is set up before `walletManager` is read. If the manager is still
                    // null afterwards, the safe call skips `deLink`.
                    activity.otherWalletsViewModel.initWallet(
                        WalletType.AMAZON_PAY,
                        activity,
                        WeakReference(activity),
                        WeakReference(activity.checkoutView)
                    )
                    activity.otherWalletsViewModel.walletManager?.deLink()
                }
                reply.success(null)
            }
            "link_payment_sdk" -> {
                val id = call.argument<String>("id")

                if (id == "amazonpaywallet") {
                    activity.otherWalletsViewModel.initWallet(
                        WalletType.AMAZON_PAY,
                        activity,
                        WeakReference(activity),
                        WeakReference(activity.checkoutView)
                    )
                    // Linking starts with the SDK-init parameter object. The reply below is sent
                    // at once, without waiting for the link to finish.
                    activity.otherWalletsViewModel.link(LinkParams.AmazonSDKInitLinkParams)
                }
                reply.success(null)
            }
            "amazon_sdk_payment" -> {
                // The call and the reply are handed over together, so `startAmazonPay` decides
                // when and how Flutter is answered.
                activity.startAmazonPay(call, reply)
            }
            "amazon_upi_payment" -> {
                try {
                    val pgUrl = call.argument<String>("pg_url")
                    // A missing or blank `pg_url` falls through to the error reply below. A usable
                    // URL becomes both the request's URL and its payment URL.
                    if (pgUrl != null && !pgUrl.isBlank()) {
                        val paymentRequest = AmazonPaymentRequest.Builder(PaymentInstrumentType.UPI, pgUrl)
                            .paymentUrl(pgUrl)
                            .build()
                        // Starts the charge activity with request code 2000, then returns without
                        // calling `reply` in this branch.
                        activity.startActivityForResult(AmazonPayCharge.getChargeIntent(paymentRequest, activity), 2000)
                        return
                    }
                    reply.error("amazon_payment_error", "Uri cannot be null or empty", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The exception's own message is shown to the user. Flutter still gets the
                    // same fixed error text whatever the cause was.
                    AppUtils.showAlert(activity, "", e.localizedMessage)
                    reply.error("amazon_payment_error", "Uri cannot be null or empty", null)
                }
            }
            "upi_payment" ->{
                val data = call.argument<String>("data")
                // Checking `isNullOrEmpty` first lets the compiler treat `data` as non-null for
                // `isBlank`. Example: "   " is blank and gets `upi_error`.
                if (data.isNullOrEmpty() || data.isBlank()) {
                    reply.error("upi_error", "Uri cannot be null or empty", null)
                } else {
                    val packageName: String? = call.argument("packageName")
                    // Without a target package the UPI URI is offered in a system chooser, so the
                    // user picks any app that handles `ACTION_VIEW` for it.
                    if (packageName == null || packageName.isBlank()) {
                        try {
                            val intent = Intent().apply {
                                action = Intent.ACTION_VIEW
                                this.data = Uri.parse(data)
                            }
                            // On success no reply is sent here. Only a failure to launch is
                            // reported back.
                            activity.upiPaymentLauncher.launch(Intent.createChooser(intent, "Pay with..."))
                        } catch (ex: Exception) {
                            reply.error("upi_error", "No Upi App Found", null)
                            return
                        }
                    }else{
                        if (!packageName.isBlank()) {
                            val packageManager: PackageManager = activity.packageManager
                            // `getLaunchIntentForPackage` returns null when the package is not
                            // installed or has no launcher entry. Null is treated as "not
                            // installed".
                            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                            if (launchIntent != null) {
                                try {
                                    val intent = Intent().apply {
                                        action = Intent.ACTION_VIEW
                                        this.data = Uri.parse(data)
                                        // `setPackage` restricts the `VIEW` intent to the selected
                                        // app, so no chooser appears.
                                        setPackage(packageName)
                                    }
                                    activity.upiPaymentLauncher.launch(intent)
                                } catch (ex: Exception) {
                                    reply.error("upi_error", "Selected App is not installed", null)
                                    return
                                }
                            } else {
                                reply.error("upi_error", "Selected App is not installed", null)
                                return
                            }
                        }else{
                            reply.error("upi_error", "Selected App is not installed", null)
                            return
                        }
                    }
                }
            }
            "google_pay_payment" -> {
                val merchantName = call.argument<String>("merchant_name")
                val countryCode = call.argument<String>("merchant_country_code")
                val currencyCode = call.argument<String>("currency_code")
                val transactionId = call.argument<String>("transaction_id")
                val label = call.argument<String>("label")
                // The amount is turned into a string, so a numeric or a string argument is
                // accepted. Example: 1250 becomes "1250" and "12.50" passes, while -5, a missing
                // amount or text that is no number gets `INVALID_AMOUNT`.
                val amount = call.argument<Any>("amount").toString()
                val publishableKey = call.argument<String>("publishable_key")

                // Checks run in this order: amount, currency, merchant name, country code,
                // publishable key. Only the first failure is reported.
                if (amount.isBlank() || (amount.toDoubleOrNull() ?: -1.0) < 0) {
                    reply.error(
                        "INVALID_AMOUNT",
                        "The payment could not be processed due to an invalid amount.",
                        null
                    )
                } else if (currencyCode.isNullOrBlank()) {
                    reply.error(
                        "INVALID_ARGUMENT",
                        "The payment failed due to a missing currency code.",
                        null
                    )
                } else if (merchantName.isNullOrBlank()) {
                    reply.error(
                        "INVALID_ARGUMENT",
                        "The payment failed due to missing merchant details.",
                        null
                    )

                } else if (countryCode.isNullOrBlank()) {
                    reply.error(
                        "INVALID_ARGUMENT",
                        "The payment failed due to missing merchant details.",
                        null
                    )
                } else if (publishableKey.isNullOrBlank()) {
                    reply.error("INVALID_ARGUMENT", "Payment configuration error.", null)
                } else {
                    // After the null-or-blank checks, the compiler treats the five required values
                    // as non-null. `transactionId` and `label` may still be null here.
                    val googlePayStripePaymentDetail: GooglePayStripePaymentDetail = GooglePayStripePaymentDetail(
                        merchantName = merchantName,
                        merchantCountryCode = countryCode,
                        currencyCode = currencyCode,
                        totalPrice = amount,
                        transactionId = transactionId,
                        label = label,
                        stripePaymentGatewayId = publishableKey
                    )

                    // Start GooglePayPaymentHolderActivity and pass the payment detail as JSON
                    val intent = Intent(activity, GooglePayPaymentHolderActivity::class.java)
                    // If Gson throws, the extra is put as null and the holder activity still
                    // starts.
                    var paymentDetailJson: String? = null
                    try {
                        paymentDetailJson = Gson().toJson(
                            googlePayStripePaymentDetail,
                            GooglePayStripePaymentDetail::class.java
                        ).toString()
                    } catch (e: Exception) {
                    }
                    intent.putExtra("googlePayStripePaymentDetail", paymentDetailJson)
                    // No reply is sent in this branch. The outcome belongs to `googlePayLauncher`.
                    activity.googlePayLauncher.launch(intent)
                }
            }
            "is_app_installed" -> {
                val packageName: String? = call.argument("packageName")
                if (packageName == null || packageName.isBlank()) {
                    reply.error("app_not_installed", "Selected App is not installed", null)
                    return
                } else {
                    val packageManager: PackageManager = activity.packageManager
                    // Same install test as the UPI branch: a null launch intent means "not
                    // installed", and Flutter gets an error rather than `false`.
                    val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                    if (launchIntent != null) {
                        reply.success("App is installed")
                        return
                    } else {
                        reply.error("app_not_installed", "Selected App is not installed", null)
                        return
                    }
                }
            }
            "get_pushid" -> {
                // Throws if `AppManager` has no context yet. The token gets a "FCM=" prefix, e.g.
                // "abc" becomes "FCM=abc".
                reply.success("FCM=" + NotificationHelper.getRegistrationId(AppManager.getInstance().context!!))
            }
            "amazon_upi_pre_fetch" -> {
                // `repeatOnLifecycle` runs the block each time the host reaches `RESUMED` and
                // cancels it when the host leaves that state, so the prefetch can run more than
                // once. The reply below is sent before any prefetch runs.
                activity.lifecycleScope.launch {
                    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        try {
                            upiPrefetchResult(activity)
                        }catch (e : Exception){
                            AppUtils.showAlert(activity, "", activity.getString(R.string.something_went_wrong))
                        }
                    }
                }
                reply.success(null)
            }
            "enableLandscape" -> {
                // `UNSPECIFIED` lets the system choose the orientation from the sensor and
                // settings, which allows landscape.
                activity.setRequestedOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                reply.success(null)

            }
            "enablePortrait" -> {
                // Locks the host to portrait until "enableLandscape" is called.
                activity.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT)
                reply.success(null)


            }
            "clear_cart_action" -> {
                activity.viewModel.clearCart()
                reply.success(null)
            }
            "home_page_updated" -> {
                // The argument must be a JSON string: any other type throws `ClassCastException`.
                // Gson returns null for empty input, and the `!!` below then throws.
                val message = argument as String
                val gson = Gson()
                val map: HashMap<String, Any>? = gson.fromJson(message, HomePageMapType().type)

                activity.viewModel.onHomePageUpdated(map!!)
                reply.success(null)
            }
            "choose_foodcourt_updated" -> {
                val message = argument as String
                // Same parsing as the home page branch, with the foodcourt map type.
                val map: HashMap<String, Any>? = Gson().fromJson(message, FoodcourtMapType().type)

                activity.viewModel.onFoodcourtUpdated(map!!)
                reply.success(null)
            }
            "send_to_native" -> {
                val message = argument as String
                val gson = Gson()
                // Route data from Flutter goes through the same `handleNativeData` entry point
                // used by "restaurant_selected".
                val map: HashMap<String, Any>? = gson.fromJson(message, RouteDataMapType().type)

                activity.viewModel.handleNativeData(map!!)
                reply.success(null)
            }
            "view_notifications" -> {
                val intent = Intent(activity, NotificationActivity::class.java)
                activity.startActivity(intent)
                reply.success(null)
            }
            "restaurant_back_button_click" -> {
                // The dialog asks whether to clear the cart. Cancel finishes the screen, and the
                // positive button is handled by the listener built from `channel` and the constant
                // 3.
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                val clearCartDialogClickListener = CartDialogClickListener(activity, channel, 3)
                builder.setMessage(activity.getString(R.string.clear_all_the_items_in_your_cart))
                builder.setNegativeButton(
                    activity.getString(R.string.cancel)
                ) { dialog: DialogInterface?, which: Int -> activity.finish() }
                builder.setPositiveButton(activity.getString(R.string.clear_cart), clearCartDialogClickListener)
                val dialog = builder.create()
                // Touches outside do not dismiss the dialog, so the user has to choose a button.
                // The reply below is sent before that choice is made.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                reply.success(null)
            }
            "restaurant_selected" -> {
                val message = argument as String
                val map: HashMap<String, Any>? =
                    Gson().fromJson(message, RestaurantMapType().type)
                activity.viewModel.handleNativeData(map!!)
                reply.success(null)
            }
            "view_cart" -> {
                // Only a non-empty cart that spans several days is blocked with the warning. An
                // empty cart still opens the summary.
                if (CartV2.instance.cartItems.isNotEmpty()) {
                    if (!CartV2.isSingleDayOrder()) {
                        val message: String = activity.getString(R.string.preorder_with_multipledays_warning)
                        AppUtils.showAlert(activity, null, message)
                        reply.success(null)
                        return
                    }
                }
                val intent = Intent(activity, CartSummaryActivity::class.java)
                // `CLEAR_TOP` means an existing cart summary in the task is brought forward and
                // the activities above it are closed, instead of stacking a second copy.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra(
                    "cartpreloadedopenonce",
                    false
                )
                activity.cartSummaryLauncher.launch(intent)
                reply.success(null)
            }
            "update_icon" -> {
                // The activity is passed through a `WeakReference`, so the icon update does not
                // keep the screen alive.
                AppIconUpdater.updateIcon(WeakReference(activity))
                reply.success(null)
            }
            "current_router" -> {
                val gson = Gson()
                // Parsed into a raw `Map`. A "router" value that is missing or not a string leaves
                // `currentRouter` as null.
                val currentRouteData = gson.fromJson(
                    argument as String,
                    Map::class.java
                )
                AppManager.getInstance().currentRouter = currentRouteData!!["router"] as? String
                reply.success(null)
            }
            "logout" -> {
                // When a login check is required and the stored state is anything other than
                // "loggedin", the user is logged out and answered here. Otherwise logout runs
                // below, so both paths end in `logoutUser`.
                if (AppUtils.isLoginCheckRequired()) {
                    if (AppManager.getInstance().databaseHelper?.getAppState() != "loggedin") {
                        AppUtils.logoutUser()
                        reply.success(null)
                        return
                    }
                }
                // If `logoutUser` throws here, the exception is dropped and no reply is sent.
                try {
                    AppUtils.logoutUser()
                    reply.success(null)
                } catch (e: Exception) {
                }
            }
            "app_version_click" -> {
                // The first time, the beta info dialog is shown instead, and it cannot be
                // cancelled by back or by tapping outside. Later taps pass the app download URL
                // from `AppUtils` to the call below.
                if (!PreferenceStore.hasSeenBetaInfo(activity)) {
                    val betaInfoWindowDialog = BetaInfoWindowDialog()
                    betaInfoWindowDialog.setCancelable(false)
                    betaInfoWindowDialog.show(
                        activity.supportFragmentManager,
                        "betaInfoDialogFragment"
                    )
                    reply.success(null)
                    return
                }
                com.bumptech.glide.load.resource.gif.a_2.N(
                    activity.applicationContext,
                    AppUtils.getAppDownloadUrl(activity.applicationContext, false)
                )
                reply.success(null)
            }
            "notification_from_native" -> {
                // Notification list from native
                // Each pending notification is saved into the preference store and its JSON text
                // is collected. The list of strings is returned as a JSON array, e.g. two pending
                // items become ["{...}","{...}"]. With no preference object or no pending items,
                // the result is "[]".
                val notificationList: JSONArray? = AppManager.getInstance().databaseHelper?.getRecentNotifications()
                val flutterNotificationList: MutableList<String> = ArrayList()
                val size = notificationList?.length() ?: 0
                if (size > 0) {
                    for (i in 0 until size) {
                        // `optString` below returns an empty string for a missing key, so
                        // incomplete items are still saved.
                        val notificationItem: JSONObject = notificationList!!.getJSONObject(i)
                        // The preference object is read again for every item. If it is null, the
                        // item is forwarded to Flutter without being saved.
                        val databaseHelper = AppManager.getInstance().databaseHelper
                        if (databaseHelper != null) {
                            databaseHelper.updateNotification(
                                notificationItem.optString("timestamp"),
                                notificationItem.optString("pushtitlemsg"),
                                notificationItem.optString("pushsubtitlemsg"),
                                notificationItem.optString("adtitle"),
                                notificationItem.optString("adlinkurl"),
                                notificationItem.optString("imageurl"),
                                notificationItem.optString("actionPath"),
                                notificationItem.optString("orderid"),
                                notificationItem.optString("orderstatus")
                            )
                        }
                        flutterNotificationList.add(notificationItem.toString())
                    }
                }
                var notificationJSON: String? = null
                try {
                    notificationJSON = Gson().toJson(
                        flutterNotificationList,
                        ArrayList::class.java
                    )
                } catch (e: Exception) {
                }
                reply.success(notificationJSON)
            }
            "notification_count" -> {
                val notificationList: JSONArray? = AppManager.getInstance().databaseHelper?.getUnreadNotifications()
                // The count is sent as text, e.g. three unread items give "3". With no preference
                // object, the safe call yields null and Flutter receives "null".
                val notificationCount = notificationList?.length().toString()
                reply.success(notificationCount)
            }
            "invalid_session" -> {
                // The message is stored on `AppManager` before logout runs. A non-string argument
                // throws here.
                AppManager.getInstance().autoLogoutMessage = argument as String?
                AppUtils.logoutUser()
                reply.success(null)
            }
            "update_native_data_from_login_flow" -> {
                val message = argument as String
                val gson = Gson()
                // The map's "user", "base_api_request", "api_headers" and "location" values are
                // themselves JSON strings, and each is parsed a second time below.
                val map: HashMap<String, Any?>? = gson.fromJson(message, LoginDataMapType().type)

                val user: User? =
                    gson.fromJson(map!!["user"] as String?, User::class.java)
                val baseRequest: BaseRequest? = gson.fromJson(
                    map["base_api_request"] as String?,
                    BaseRequest::class.java
                )
                val headerMap: Map<String?, String?>? =
                    gson.fromJson(map["api_headers"] as String?, ApiHeadersMapType().type)
                val locationDTO: LocationDTO? = gson.fromJson(
                    map["location"] as String?,
                    LocationDTO::class.java
                )
                // Missing flags default to false. "base_country_code" is cast without a null
                // check, so a missing key throws before any state is written.
                val isSuccessLogin = (map["is_success_login"] as Boolean?) ?: false
                val isTranslationUpdate = (map["is_translation_update"] as Boolean?) ?: false
                val baseCountryCode = map["base_country_code"] as String
                val isQrJourneyFlow = (map["qr_journey_flow"] as Boolean?) ?: false
                val invalidMsg = map["auto_logout_message"] as String?
                // Overwritten on every call, including with null when Flutter sends no message.
                AppManager.getInstance().autoLogoutMessage = invalidMsg
                AppManager.getInstance().user = user
                AppManager.getInstance().currentLocation = locationDTO
                // Persists the location that was just set on `AppManager`, including null.
                PreferenceStore.saveLocation(
                    AppManager.getInstance().context!!,
                    AppManager.getInstance().currentLocation
                )
                val session = headerMap?.get("cookie")
                // A cookie containing "session=" is stored as the session and the cookie is
                // cleared. Example: "session=abc123; Path=/" becomes "abc123". Otherwise the part
                // before the first ";" becomes the cookie and the session is cleared, so only one
                // of the two is non-empty. With no cookie header, null is saved as the cookie.
                if (headerMap != null && session != null && session.contains("session=")) {
                    val sessionId = session.replace("session=", "").split(";")[0]
                    PreferenceStore.saveSession(AppManager.getInstance().context!!, sessionId)
                    PreferenceStore.saveCookie(AppManager.getInstance().context!!, "")
                } else {
                    var cookie: String? = null
                    if (headerMap != null && session != null) {
                        cookie = session.replace("cookie=", "").split(";")[0]
                    }
                    PreferenceStore.saveCookie(AppManager.getInstance().context!!, cookie)
                    PreferenceStore.saveSession(AppManager.getInstance().context!!, "")
                }
                if (baseRequest != null) {
                    AppManager.getInstance().foodcourt = baseRequest.getFoodcourt()
                    val lang = baseRequest.getLang()
                    // An empty language string leaves the current language unchanged.
                    if (lang != "") activity.viewModel.language.update(lang)
                }
                // The country details are derived from the same base country code and saved next
                // to it.
                PreferenceStore.saveBaseCountryCode(AppManager.getInstance().context!!, baseCountryCode)
                PreferenceStore.saveCountry(
                    AppManager.getInstance().context!!,
                    AppUtils.getCountry(baseCountryCode)
                )
                if (isSuccessLogin) {
                    // This writes the same "loggedin" literal that the logout branch compares
                    // `getLoginState()` against.
                    AppManager.getInstance().databaseHelper!!.setAppValue("state", "loggedin")
                }
                if (isTranslationUpdate) {
                    // Translations refresh only when a location and a base request were both
                    // parsed and the language is non-empty.
                    if (locationDTO != null && baseRequest != null) {
                        val lang = baseRequest.getLang()
                        if (lang != null && lang.isNotEmpty()) {
                            AppUtils.updateTranslations(activity.viewModel.getAppContext())
                        }
                    }
                }
                // True only for a successful login outside a QR journey. Example:
                // `is_success_login` true with `qr_journey_flow` true gives false.
                val isAutoLogInNow = isSuccessLogin && !isQrJourneyFlow
                reply.success(isAutoLogInNow)
            }
            "set-header" -> {
                // A null or empty header string is skipped, but Flutter still gets a success
                // reply.
                val appHeader = argument as String?
                if (appHeader != null && appHeader.length != 0) {
                    try {
                        val headerMap: Map<String?, String?>? =
                            Gson().fromJson(appHeader, AppHeaderMapType().type)
                        val session = headerMap?.get("cookie")
                        // Same cookie and session split as in the login-flow branch. A parse
                        // failure is only logged, and the stored values are then left unchanged.
                        if (headerMap != null && session != null && session.contains("session=")) {
                            val sessionId = session.replace("session=", "").split(";")[0]
                            PreferenceStore.saveSession(AppManager.getInstance().context!!, sessionId)
                            PreferenceStore.saveCookie(AppManager.getInstance().context!!, "")
                        } else {
                            var cookie: String? = null
                            if (headerMap != null && session != null) {
                                cookie = session.replace("cookie=", "").split(";")[0]
                            }
                            PreferenceStore.saveCookie(AppManager.getInstance().context!!, cookie)
                            PreferenceStore.saveSession(AppManager.getInstance().context!!, "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                reply.success(null)
            }

            "native_to_flutter_navigation_completed" -> {
                // Only an acknowledgement; no native state changes.
                reply.success(null)
            }
            "update_selected_cart_option" -> {
                val gson = Gson()
                var cartJson: String? = null
                try {
                    // The channel argument is turned into JSON and read back as a typed `HashMap`.
                    // If serialisation fails, `cartJson` stays null, Gson returns null, and the
                    // selected cart option is cleared.
                    cartJson = Gson().toJson(argument, Any::class.java)
                } catch (e: Exception) {
                }
                val cartMap = gson.fromJson<HashMap<String, Any>>(cartJson, CartOptionMapType().type)
                CartV2.instance.selectedCartOption = cartMap
                reply.success(null)
            }

            else -> {
                try {
                    // Unknown method names are answered with "not implemented", so Flutter's call
                    // fails instead of waiting.
                    reply.notImplemented()
                } catch (e: Exception) {
                }
            }
        }
    }
}
