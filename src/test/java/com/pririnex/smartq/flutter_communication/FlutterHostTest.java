/*
 * Drives the Flutter host activity under Robolectric against a backend that is started before each
 * test and stopped after it. host() builds the host and captures the Dart executor of the engine
 * cached under the shared engine key. call() then plays a Dart method-channel call on the app
 * channel, and sent() reads back the latest call native code made to Dart. The dart field is
 * replaced on every host() call, so both helpers target the most recently built host's engine.
 * Tests cover entry from an access code, back press and intent forwarding, notifications, login
 * data, page navigation, engine teardown across two hosts, and payments.
 */
package com.pririnex.smartq.flutter_communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazon.android.amazonpay.operation.AmazonPayChargeActivity;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.BuildConfig;
import com.pririnex.smartq.accesscode.AccessCodeActivity;
import com.pririnex.smartq.adapter.BindingListAdapter;
import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.change_language.LocaleLanguageActivity;
import com.pririnex.smartq.database.PreferenceStore;
import com.pririnex.smartq.databinding.FoodItemBinding;
import com.pririnex.smartq.home.AppLogHolder;
import com.pririnex.smartq.home.account.NotificationActivity;
import com.pririnex.smartq.home.menu.MenuActivity;
import com.pririnex.smartq.home.menu.MenuFragment;
import com.pririnex.smartq.models.menu.FoodItem;
import com.pririnex.smartq.models.order.CartOrderItem;
import com.pririnex.smartq.payment.otherWallets.WalletType;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.utils.app_info.BetaInfoWindowDialog;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Flutter host as the program reaches it, driven by a caller standing in for the Dart code. */
@RunWith(RobolectricTestRunner.class)
public class FlutterHostTest {
    /**
     * Channel used by both call() and sent(); calls on other channels, such as the lifecycle
     * channel, are read from dart directly.
     */
    private static final String CHANNEL = "compass.pririnex.com";
    private BackendServer backend;
    /**
     * Executor captured at the last host() call; it is null until a test builds a host, so call()
     * and sent() only work after host().
     */
    private DartExecutor dart;

    @Before
    public void startBackend() throws Exception {
        // Called before every test and paired with stop() in stopBackend, so each test gets a
        // backend started for it alone.
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private ActivityController<FlutterCommunicationFragment> host(Intent intent) {
        // setup() runs create, start and resume, so the host has already cached its engine when
        // the next line looks it up.
        ActivityController<FlutterCommunicationFragment> controller = Robolectric.buildActivity(FlutterCommunicationFragment.class, intent).setup();
        // If no engine is cached under this key after setup, get returns null and this line
        // throws, failing the test early.
        dart = FlutterEngineCache.getInstance().get("smartq_flutter_engine").getDartExecutor();
        return controller;
    }

    private FlutterCommunicationFragment host() {
        // Default intent names only the host class, with no extras or action.
        return host(new Intent(RuntimeEnvironment.getApplication(), FlutterCommunicationFragment.class)).get();
    }

    /**
     * The returned Reply carries the answered, implemented, value and error fields that the tests
     * assert on.
     */
    private DartExecutor.Reply call(String method, Object arguments) {
        return dart.callFromDart(CHANNEL, method, arguments);
    }

    /** The last call native code made to Dart under that name, or null. */
    private MethodCall sent(String method) {
        // Idles the main looper first so sends the host posted to Dart are recorded before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<MethodCall> calls = dart.callsToDart(CHANNEL);
        // Walks backwards so the newest matching call wins; with notification_count sent as "1"
        // and then "3", the "3" call is returned.
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).method.equals(method)) {
                return calls.get(i);
            }
        }
        return null;
    }

    @Test
    public void knownCodeWhoseFlowIsOnReachesTheHostAtTheFlow() throws Exception {
        AccessCodeActivity screen = AppDriver.open(AppDriver.launch());
        screen.mBinding.accessCode.setText("TASTY24");
        AppDriver.tap(screen.mBinding.submitButton);
        // The intent the access code screen started is checked by class and then used to build the
        // host, so its extras reach the host.
        Intent next = AppDriver.nextStarted();
        assertEquals(FlutterCommunicationFragment.class.getName(), next.getComponent().getClassName());

        FlutterCommunicationFragment host = host(next).get();
        // The first initialize sent to Dart names the flow tied to the entered code as its screen.
        assertEquals("on_boarding_flow", ((Map<?, ?>) sent("initialize").arguments).get("screen"));
        assertSame(host, AppManager.state.userService.journeyListener);
        // A Dart-side back click is answered and finishes the host, unlike the native back press
        // in the next test.
        assertTrue(call("back_button_click", null).answered);
        assertTrue(host.isFinishing());
    }

    @Test
    public void hostHandsBackPressNewIntentsOrderPushesAndCountsToDart() {
        ActivityController<FlutterCommunicationFragment> controller = host(new Intent(RuntimeEnvironment.getApplication(), FlutterCommunicationFragment.class));
        FlutterCommunicationFragment host = controller.get();
        // A system back press does not finish the host; it is forwarded to Dart as
        // on_native_back_press with true.
        host.onBackPressed();
        assertFalse(host.isFinishing());
        assertEquals(true, sent("on_native_back_press").arguments);

        // With the notification action the payload goes out as add_new_screen, JSON-encoded again,
        // hence the escaped quotes; without the action a web_view_flow screen goes out as redirect
        // with a map.
        controller.newIntent(new Intent("notification_click_data").putExtra("notification_click_data", "{\"screenName\":\"notification\"}"));
        assertEquals("\"{\\\"screenName\\\":\\\"notification\\\"}\"", sent("add_new_screen").arguments);
        controller.newIntent(new Intent().putExtra("notification_click_data", "{\"screenName\":\"web_view_flow\"}"));
        assertEquals("web_view_flow", ((Map<?, ?>) sent("redirect").arguments).get("screen"));

        // The action and extra key are spelled exactly as the host listens for them; an order push
        // must trigger the refresh call and set ordersUpdated.
        LocalBroadcastManager.getInstance(host).sendBroadcast(new Intent("NOTIFICAITION_BASE_STATUS")
                .putExtra("NOTIFICAITION_BASE_STATUS", "{\"pushtype\":\"order\",\"orderid\":\"A1\",\"orderstatus\":\"ready\"}"));
        assertEquals(true, sent("refresh_order_history_on_notification").arguments);
        assertTrue(AppManager.state.ordersUpdated);
        // Text logged through AppLogHolder is forwarded unchanged to Dart as the notification
        // count.
        AppLogHolder.INSTANCE.log("3");
        assertEquals("3", sent("notification_count").arguments);

        // The logged-in state is set before stopping, so the stop is expected to record a session
        // time above zero.
        AppManager.state.databaseHelper.setAppValue("state", "loggedin");
        controller.pause().stop();
        // Index 1 is the second message on the lifecycle channel, which the test expects to be the
        // inactive state from pause.
        assertEquals("AppLifecycleState.inactive", dart.callsToDart("flutter/lifecycle").get(1).method);
        assertTrue(PreferenceStore.getSessionTime(host) > 0);
    }

    @Test
    public void storedNotificationsGoToDartAndAreMarkedRead() throws Exception {
        FlutterCommunicationFragment host = host();
        // One stored notification: the count reads "1", fetching the list marks it read, and the
        // count then reads "0".
        AppManager.state.databaseHelper.insertNotification("Order A1", "Ready", null, null, null, "", "A1", "ready");

        assertEquals("1", call("notification_count", null).value);
        assertTrue(((String) call("notification_from_native", null).value).contains("Order A1"));
        assertEquals("0", call("notification_count", null).value);
        assertTrue(call("view_notifications", null).answered);
        assertEquals(NotificationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Methods the host does not handle report not implemented rather than an answer or an
        // error.
        assertFalse(call("no_such_method", null).implemented);
    }

    @Test
    public void loginFlowDataIsKeptAndItsLanguageApplied() {
        FlutterCommunicationFragment host = host();
        // Most values are themselves JSON strings, so the whole map is serialised with Gson and
        // passed as one string argument.
        Map<String, Object> login = new HashMap<>();
        login.put("user", "{\"userID\":\"u-1001\",\"mobilenumber\":\"5550101\"}");
        login.put("base_api_request", "{\"foodcourt\":\"fc-north\",\"lang\":\"de\"}");
        login.put("api_headers", "{\"cookie\":\"session=s-42; Path=/\"}");
        login.put("location", "{\"locationid\":\"loc-harbour-campus\"}");
        login.put("base_country_code", "IN");
        login.put("is_success_login", true);
        DartExecutor.Reply reply = call("update_native_data_from_login_flow", new com.google.gson.Gson().toJson(login));

        assertEquals(true, reply.value);
        assertEquals("u-1001", AppManager.state.user.getUserID());
        assertEquals("fc-north", AppManager.state.foodcourt);
        assertEquals("loc-harbour-campus", PreferenceStore.getSavedLocation(host).getLocationid());
        // The session value is cut out of the cookie header: "session=s-42; Path=/" is stored as
        // "s-42".
        assertEquals("s-42", host.getSharedPreferences("session", Context.MODE_PRIVATE).getString("session", null));
        assertEquals("IN", PreferenceStore.getCountryCode(host));
        assertEquals("loggedin", AppManager.state.databaseHelper.getAppState());
        // The language is applied through a posted task, so the looper is idled before the stored
        // language is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("de", PreferenceStore.getLanguage(host));
        // The texts of the language before are gone; the next screen loads those of the new one.
        assertTrue(BuildConfig.EN_MAP.isEmpty());
        Robolectric.buildActivity(LocaleLanguageActivity.class).setup();
        assertEquals("Suchen…", BuildConfig.EN_MAP.get("abc_search_hint"));

        // A header whose cookie is named cookie stores c-9 under the cookie preferences and sets
        // the stored session to an empty string.
        call("set-header", "{\"cookie\":\"cookie=c-9; Path=/\"}");
        assertEquals("c-9", host.getSharedPreferences("cookie", Context.MODE_PRIVATE).getString("cookie", null));
        assertEquals("", host.getSharedPreferences("session", Context.MODE_PRIVATE).getString("session", null));
    }

    @Test
    public void pagesOpenTheMenuTheCartDialogAndTheBetaDialog() throws Exception {
        FlutterCommunicationFragment host = host();
        // The food court is set before the page call so the menu that opens has a court to load.
        AppManager.state.foodcourt = "fc-harbour";
        // viewMenuOnly opens the menu activity and passes the fetch date through unchanged as an
        // extra.
        call("send_to_native", "{\"viewMenuOnly\":true,\"selectedViewOnlyMenuFetchDate\":\"2026-12-17\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent menu = shadowOf(host).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("2026-12-17", menu.getStringExtra("selectedViewOnlyMenuFetchDate"));
        // The food court's menu of that Thursday (spring rolls are served at weekends), to look at only.
        MenuFragment viewOnly = ((MenuActivity) AppDriver.open(menu)).getMenuFragment();
        // Waits for three rows to load; the dish names are then compared in adapter order.
        AppDriver.idleUntil(() -> viewOnly.mBinding.menuList.getAdapter().getItemCount() == 3);
        List<String> dishes = new ArrayList<>();
        for (FoodItem dish : viewOnly.viewModel.getDishes().getValue()) {
            dishes.add(dish.getFoodname());
        }
        assertEquals(List.of("Wok noodles", "Dumplings", "Garden salad"), dishes);
        // In view-only mode the first row hides its quantity control.
        assertEquals(View.GONE, ((FoodItemBinding) ((BindingListAdapter.Row<?>) viewOnly.mBinding.menuList.findViewHolderForAdapterPosition(0))
                .getBinding()).changeQuantityView.getVisibility());

        // Two cart items with different dates are added; with these in the cart, view_cart is
        // expected to start no activity.
        CartV2.instance.cartItems.put("f-soup", new CartOrderItem("Soup", null, null, null, "2026-12-17"));
        CartV2.instance.cartItems.put("f-salad", new CartOrderItem("Salad", null, null, null, "2026-12-18"));
        call("view_cart", null);
        assertNull(shadowOf(host).getNextStartedActivity());
        // The restaurant back click shows a confirmation dialog; pressing its positive button
        // clears the cart and finishes the host.
        call("restaurant_back_button_click", null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CartV2.instance.cartItems.isEmpty());
        assertTrue(host.isFinishing());

        // After idling, the version click must have added the beta info dialog under its tag.
        call("app_version_click", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("betaInfoDialogFragment") instanceof BetaInfoWindowDialog);
    }

    @Test
    public void theIconRouterVersionAndCartOptionCallsAreAnswered() {
        FlutterCommunicationFragment host = host();
        // Each call here is only checked for an answer; the version click is answered both before
        // and after the debug window flag is set.
        assertTrue(call("update_icon", null).answered);
        assertTrue(call("current_router", "{\"router\":\"/home\"}").answered);
        assertTrue(call("app_version_click", null).answered);
        // commit() writes synchronously, so the flag is already stored when the next call reads
        // it.
        host.getSharedPreferences("beta_test", Context.MODE_PRIVATE).edit().putBoolean("debug_window_enabled", true).commit();
        assertTrue(call("app_version_click", null).answered);
        assertTrue(call("update_selected_cart_option", new HashMap<>(Map.of("id", "takeaway"))).answered);
    }

    @Test
    public void aHostThatEndsDestroysItsEngineAndLeavesANewerHostsCached() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlutterCommunicationFragment.class);
        ActivityController<FlutterCommunicationFragment> first = host(intent);
        // Kept because the next host() call overwrites dart with the second host's executor.
        DartExecutor firstDart = dart;
        // Restarted: the new host is made before the old one is destroyed.
        ActivityController<FlutterCommunicationFragment> second = host(intent);
        // Destroying the older host stops its handler but must leave the newer host's engine in
        // the cache and still answering.
        first.pause().stop().destroy();
        assertFalse(firstDart.callFromDart(CHANNEL, "notification_count", null).implemented);
        assertSame(dart, FlutterEngineCache.getInstance().get("smartq_flutter_engine").getDartExecutor());
        assertTrue(call("notification_count", null).implemented);
        second.pause().stop().destroy();
        // Destroying the last host removes the engine from the cache.
        assertNull(FlutterEngineCache.getInstance().get("smartq_flutter_engine"));
    }

    @Test
    public void paymentsAreValidatedAndTheStandInsAnswerUnpaid() throws Exception {
        FlutterCommunicationFragment host = host();
        Map<String, Object> pay = new HashMap<>();
        // A negative amount fails with INVALID_AMOUNT; a positive amount without a currency code
        // fails with the missing-currency message.
        pay.put("amount", -5);
        assertEquals("INVALID_AMOUNT", call("google_pay_payment", pay).errorCode);
        pay.put("amount", 1250);
        assertEquals("The payment failed due to a missing currency code.", call("google_pay_payment", pay).errorMessage);
        pay.put("currency_code", "INR");
        pay.put("merchant_name", "Harbour Campus");
        pay.put("merchant_country_code", "IN");
        pay.put("publishable_key", "pk_test");
        // With every field present, a holder activity is started; built from that intent and
        // idled, it finishes cancelled with a message extra.
        call("google_pay_payment", pay);
        Intent holderIntent = shadowOf(host).getNextStartedActivity();
        GooglePayPaymentHolderActivity holder = Robolectric.buildActivity(GooglePayPaymentHolderActivity.class, holderIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(holder.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(holder).getResultCode());
        assertEquals("Google Pay is not configured", shadowOf(holder).getResultIntent().getStringExtra("message"));

        // A blank UPI data string fails with upi_error, and an unknown package fails the install
        // check with app_not_installed.
        assertEquals("upi_error", call("upi_payment", new HashMap<>(Map.of("data", " "))).errorCode);
        assertEquals("app_not_installed", call("is_app_installed", new HashMap<>(Map.of("packageName", "com.example.none"))).errorCode);

        // The charge activity is started, and its cancelled result is reported to Dart as failure.
        call("amazon_upi_payment", new HashMap<>(Map.of("pg_url", "https://pay.example/upi/1")));
        Intent charge = shadowOf(host).getNextStartedActivity();
        assertEquals(AmazonPayChargeActivity.class.getName(), charge.getComponent().getClassName());
        shadowOf(host).receiveResult(charge, Activity.RESULT_CANCELED, null);
        assertEquals("failure", sent("amazon_upi_payment_result").arguments);

        // Linking with this wallet id selects that wallet type in the view model and starts the
        // authorization activity.
        assertTrue(call("link_payment_sdk", new HashMap<>(Map.of("id", "amazonpaywallet"))).answered);
        assertEquals(WalletType.AMAZON_PAY, host.getOtherWalletsViewModel().getWalletController().type());
        Intent authorization = shadowOf(host).getNextStartedActivity();
        assertEquals(AmazonPayChargeActivity.class.getName(), authorization.getComponent().getClassName());
        call("amazon_sdk_payment", new HashMap<>(Map.of("pg_url", "https://pay.example/sdk/1")));
        Intent sdkCharge = shadowOf(host).getNextStartedActivity();
        assertEquals(AmazonPayChargeActivity.class.getName(), sdkCharge.getComponent().getClassName());
        shadowOf(host).receiveResult(sdkCharge, Activity.RESULT_CANCELED, null);
        assertEquals("failure", sent("amazon_sdk_payment_result").arguments);

        // The pre-fetch result arrives asynchronously, so idleUntil polls sent() until the result
        // call appears.
        call("amazon_upi_pre_fetch", null);
        AppDriver.idleUntil(() -> sent("amazon_upi_pre_fetch_result") != null);
        assertEquals("Amazon Pay UPI is not available on this device", sent("amazon_upi_pre_fetch_result").arguments);
    }
}
