/*
 * Hosts the Flutter UI on an engine created here and cached under "smartq_flutter_engine". It
 * bridges native features to Dart over the "compass.pririnex.com" MethodChannel held in the
 * CommunicationRouter view model. Order pushes, Amazon Pay results, back presses and notification
 * clicks become invokeMethod calls, each of which reads the channel LiveData and does nothing
 * while it is null. onCreate must create and cache the engine before super.onCreate. The lifecycle
 * callbacks keep the foreground flag, the stored session time and the engine's lifecycle state in
 * step with the activity.
 */
package com.pririnex.smartq.flutter_communication

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.J
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.chekout.views.CartView
import com.pririnex.smartq.database.PreferenceStore
import com.pririnex.smartq.home.NotifyOrderBaseApi
import com.pririnex.smartq.home.history.OrderAndSlotHistoryFragment
import com.pririnex.smartq.models.fcm.NotifyOrder
import com.pririnex.smartq.models.wallet.link.ChargeParams
import com.pririnex.smartq.models.wallet.link.LinkParams
import com.pririnex.smartq.payment.otherWallets.OtherWalletsManager
import com.pririnex.smartq.payment.otherWallets.OtherWalletsViewModel
import com.pririnex.smartq.payment.otherWallets.WalletController
import com.pririnex.smartq.payment.otherWallets.WalletType
import com.pririnex.smartq.qr_journey.QrJourneyListener
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.AppUtils
import com.pririnex.smartq.utils.MyApplication
import com.pririnex.smartq.utils.app_info.AppInfoProvider
import io.flutter.FlutterInjector
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import java.lang.ref.WeakReference
import java.util.HashMap

class FlutterCommunicationFragment : FlutterFragmentActivity(), QrJourneyListener, AppInfoProvider {


    /**
     * Reinitializes the application first, then finishes and relaunches this activity with its
     * original intent so a fresh instance starts on the new state.
     */
    override fun onBetaAccessGranted() {
        (applicationContext as MyApplication).reinitialize()
        val intent = getIntent()
        finish()
        startActivity(intent)
    }

    override fun markSessionRefreshed() {
        AppManager.state().sessionRefreshEvent.postValue(true)
    }

    /**
     * Kept so onDestroy can unregister it. It stays null if construction fails in onCreate.
     */
    private var statusReceiver: J?=null

    /**
     * Must equal the cache key used in onCreate and provideFlutterEngine, or the engine is not
     * found.
     */
    override fun getCachedEngineId(): String {
        return "smartq_flutter_engine"
    }

    /**
     * Converts the raw map into NotifyOrder by serializing it to JSON and parsing it back. Only
     * push types "order" and "slot" act: they flag order history for refresh, tell Dart, and pass
     * the order to the visible child fragment under the nav host when that fragment is an
     * OrderAndSlotHistoryFragment. Any parse or dispatch error is swallowed.
     */
    fun handleOrderPushNotification(result: HashMap<Any, Any>) {
        try {
            val notifyOrder = Gson().fromJson(Gson().toJson(result), NotifyOrder::class.java)
            if (notifyOrder.pushtype == "order" || notifyOrder.pushtype == "slot")
            {
                AppManager.state().ordersUpdated = true

                viewModel.methodChannel.value?.invokeMethod("refresh_order_history_on_notification" ,true)
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment?.let { fragment ->
                    if (fragment is OrderAndSlotHistoryFragment) {
                        fragment.onOrderNotification(notifyOrder)
                    }
                }
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Returns whatever onCreate cached, or null if asked before the cache is filled.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        return FlutterEngineCache.getInstance().get("smartq_flutter_engine")
    }

    /**
     * The engine this activity created. Plugins, the method channel and lifecycle signals all use
     * it.
     */
    private var flutterEngine: FlutterEngine? = null

    /**
     * A missing or blank pg_url is answered with an error at once. Otherwise the wallet is set up
     * with weak references to this activity and the checkout view, so the view model does not keep
     * them alive, and the charge starts. The result is answered here only on failure.
     */
    fun startAmazonPay(call: MethodCall, result: MethodChannel.Result) {
        try {
            val pgUrl = call.argument<String>("pg_url")
            if (pgUrl.isNullOrBlank())
            {
                result.error("amazon_payment_error", "Uri cannot be null or empty", null)
                return
            }
            otherWalletsViewModel.initWallet(WalletType.AMAZON_PAY, this, WeakReference(this), WeakReference(checkoutView))
            val chargeParams = ChargeParams.AmazonChargeParams(pgUrl)
            otherWalletsViewModel.walletController?.charge(chargeParams)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.showAlert(this, "", e.localizedMessage)
            result.error("amazon_payment_error", "Uri cannot be null or empty", null)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

        super.onActivityResult(requestCode, resultCode, data)

            // Each known request code has its own handler. Any other code is ignored after the
            // super call.
            when (requestCode) {

                OtherWalletsManager.AMAZON_LINK_REQUEST_CODE ->
                    handleAmazonResultWithDataIntent(requestCode, resultCode, data)

                WalletController.CHARGE_REQUEST_CODE -> {
                    handleAmazonResultWithoutAmazonPay(resultCode)
                }

                // Any result other than RESULT_OK, including cancellation, is reported to Dart as
                // failure.
                2000 -> {
                    if (resultCode == RESULT_OK) {
                        viewModel.methodChannel.value?.invokeMethod("amazon_upi_payment_result" ,"success")
                    }
                    else
                    {
                        viewModel.methodChannel.value?.invokeMethod("amazon_upi_payment_result" ,"failure")

                    }
                }
            }

    }

    /**
     * Uses the same success and failure mapping as the UPI case, but reports under the SDK method
     * name.
     */
    private fun handleAmazonResultWithoutAmazonPay(resultCode: Int) {
        if (resultCode == RESULT_OK) {
            viewModel.methodChannel.value?.invokeMethod("amazon_sdk_payment_result" ,"success")

        }
        else
        {
            viewModel.methodChannel.value?.invokeMethod("amazon_sdk_payment_result" ,"failure")
        }
    }


    private fun handleAmazonResultWithDataIntent(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded only while the active wallet controller is Amazon Pay; otherwise the result is
        // dropped. The three values travel to continueLink in a Bundle.
        if (otherWalletsViewModel.walletController?.type() == WalletType.AMAZON_PAY) {
            val bundle = Bundle()
            bundle.putInt("requestCode", requestCode)
            bundle.putInt("resultCode", resultCode)
            bundle.putParcelable("data", data)
            otherWalletsViewModel.continueLink(LinkParams.AmazonSDKContinueLinkParams(bundle))
        }
    }



    companion object {

        const val NO_REQUEST_CODE = 0x0

    }

    /**
     * Holds the method channel and the call and result event streams that onCreate observes.
     */
    val viewModel : CommunicationRouter by viewModels()

    /**
     * Property initializers register during construction, which meets the rule that launchers be
     * registered before the activity is started. The index passed to each callback tells them
     * apart.
     */
    val upiPaymentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FlutterActivityResultCallback(this, 0)
    )
    val viewMenuLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FlutterActivityResultCallback(this, 1)
    )
    val googlePayLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FlutterActivityResultCallback(this, 2)
    )
    val cartSummaryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FlutterActivityResultCallback(this, 3)
    )

    val otherWalletsViewModel: OtherWalletsViewModel by viewModels()
    /**
     * Built during construction with this activity. startAmazonPay hands it to the wallet as a
     * weak reference.
     */
    val checkoutView = CartView(this, 1)


    /**
     * super is not called, so the activity never closes itself on back. Dart decides what back
     * does.
     */
    override fun onBackPressed() {
        viewModel.methodChannel.value?.invokeMethod("on_native_back_press" , true)
    }

    /**
     * super.onCreate attaches the Flutter view, which gets its engine through
     * provideFlutterEngine. So the engine is created from the application's engine group and
     * cached first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        flutterEngine = (applicationContext as MyApplication).engines
            .createAndRunEngine(
                FlutterEngineGroup.Options(this)
                    .setDartEntrypoint(null)
                    .setInitialRoute(null)
            )

        FlutterEngineCache.getInstance().put(
            "smartq_flutter_engine",
            flutterEngine
        )

        super.onCreate(savedInstanceState)

        // Locks the screen to portrait, assigning only when the current orientation differs.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        GeneratedPluginRegistrant.registerWith(flutterEngine!!)

        AppManager.state().isAppInForeground = true

        FlutterInjector.instance().flutterLoader().startInitialization(applicationContext)

        // Publishing the channel makes it available to every invokeMethod call site and triggers
        // the index 0 observer.
        viewModel.mutableMethodChannel.setValue(MethodChannel(flutterEngine!!.dartExecutor.binaryMessenger,  "compass.pririnex.com"))

        // Observers are bound to this activity's lifecycle. The index selects which handler
        // FlutterCommunicationCallback runs.
        NotifyOrderBaseApi.result.observe(this, Observer(FlutterCommunicationCallback(this, 3)))
        viewModel.methodChannel.observe(this, Observer(FlutterCommunicationCallback(this,0)))
        viewModel.callEvents.observe(this, Observer(FlutterCommunicationCallback(this,1)))
        viewModel.resultEvents.observe(this, Observer(FlutterCommunicationCallback(this,2)))

        // Clears the stored session time on every creation.
        PreferenceStore.setSessionTime(this ,0)

        // A failure here is ignored, which leaves the status broadcast unhandled.
        try {
            statusReceiver = J(this)
            LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver!!, IntentFilter("NOTIFICAITION_BASE_STATUS"))
        } catch (e: Exception) {
        }

    }


    /**
     * Unregisters only when a receiver was created. The engine this activity created is destroyed,
     * and taken out of the cache unless a newer instance has already cached its own.
     */
    override fun onDestroy() {

        AppManager.state().isAppInForeground = false

        super.onDestroy()

        statusReceiver?.let {
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(it)
        }
        if (FlutterEngineCache.getInstance().get("smartq_flutter_engine") === flutterEngine) {
            FlutterEngineCache.getInstance().remove("smartq_flutter_engine")
        }
        flutterEngine?.destroy()
    }

    private fun handleRedirect(intent: Intent, screen: String) {
        // The web client id resource is passed along with every redirect.
        viewModel.redirect(
            intent,
            screen,
            getString(R.string.default_web_client_id)
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Gson().toJson on a String produces a JSON string literal. So the text {"a":1} reaches
        // Dart as "{\"a\":1}" and must be decoded twice.
        if (intent.action == "notification_click_data") {
            val json = intent.getStringExtra("notification_click_data").orEmpty()

            viewModel.methodChannel.value?.invokeMethod("add_new_screen" , Gson().toJson(json))

        } else {
            var screen:String
            var data: NotificationInteractionData? = null
            try {
                // The screen defaults to "flow" when the extra is missing.
                screen = (intent.getStringExtra("screen_to_redirect") ?: "flow")
            }
            catch (e:Exception)
            {
                screen = "flow"
            }
            val json = intent.getStringExtra("notification_click_data").orEmpty()

            try {
                // An empty extra makes Gson return null, and malformed JSON is caught. In both
                // cases data stays null and the screen from the extra is kept.
                data = Gson().fromJson(json, NotificationInteractionData::class.java)

            }catch (e:Exception)
            {
            }

            // Only "notification" and "web_view_flow" from the parsed data override the screen.
            if (data?.screenName == "notification" ) {
                screen = "notification"
            }
            else if ( data?.screenName == "web_view_flow") {
                screen = "web_view_flow"
            }
            handleRedirect(intent, screen)
        }
    }

    /**
     * Mirrors activity pause and resume onto the engine's lifecycle channel as inactive and
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        flutterEngine?.let { engine->
            engine.lifecycleChannel?.let { lcm ->
                lcm.appIsInactive()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        flutterEngine?.let { engine ->
            when (engine.lifecycleChannel) {
                null -> {}
                else -> {
                    engine.lifecycleChannel?.let { lcm ->
                        lcm.appIsResumed()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        AppManager.state().userService?.journeyListener = null
        // Registers this activity as the user service's current activity.
        AppManager.state().userService?.journeyListener = this

        // An active session is continued; otherwise the stored start time is reset to 0.
        if (AppUtils.isSessionActive(this)) {
            AppUtils.onSessionStart(this)
        } else {
            PreferenceStore.setSessionTime(this, 0)
        }
    }

    override fun onStop() {
        super.onStop()
        val isLoggedIn = AppUtils.isUserLoggedIn(this)
        var sessionStart: Long = 0

        // Logged-in users keep the current time as session start
        if (isLoggedIn) {
            sessionStart = System.currentTimeMillis()
        } else {
            // Logged-out users always get 0, the same value onCreate writes.
            sessionStart = 0
        }

        PreferenceStore.setSessionTime(this, sessionStart)
    }

}
