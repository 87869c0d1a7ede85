/*
 * Builds RemoteMessage objects from string pairs and passes them straight to
 * FCMMessagingService.onMessageReceived. It then checks the notifications held by the shadow
 * NotificationManager, the intents their taps carry, the channels created, the pushes stored in
 * the app database and the local broadcasts. flowOn sets the current location's on_boarding_flow
 * setting, which decides whether an ad tap opens the web view or the Flutter screen. Other tests
 * cover token storage, AppUtils.updateOrderStatus and opening the app from a tapped push, with
 * atRiver7 setting up a signed-in user first.
 */
package com.pririnex.smartq.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.activities.SplashScreenActivity;
import com.pririnex.smartq.adapter.BindingListAdapter;
import com.pririnex.smartq.databinding.OrderCardBinding;
import com.pririnex.smartq.flutter_communication.FlutterCommunicationFragment;
import com.pririnex.smartq.home.HomeDashboardActivity;
import com.pririnex.smartq.home.account.NotificationActivity;
import com.pririnex.smartq.home.history.OrderAndSlotHistoryFragment;
import com.pririnex.smartq.models.dynamiclanding.GeneralSettings;
import com.pririnex.smartq.models.location.LocationDTO;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.utils.AppUtils;
import com.pririnex.smartq.webutils.WebAppViewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pushes handed to the messaging service as Firebase hands them in. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The Robolectric application, used for system services and stored preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    private FCMMessagingService service;

    @Before
    public void start() throws Exception {
        backend = AppDriver.startBackend();
        service = Robolectric.setupService(FCMMessagingService.class);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Reads the arguments two at a time as key then value, so the count must be even; with an odd
     * count the last key's value lookup throws ArrayIndexOutOfBoundsException.
     */
    private static Bundle extras(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    /**
     * A RemoteMessage built from the bundle, which is the form in which Firebase hands pushes to
     * the service.
     */
    private static RemoteMessage push(String... keysAndValues) {
        return new RemoteMessage(extras(keysAndValues));
    }

    /** The app opened from a push the system showed, as a tap on it opens it, with the push's data. */
    private static <T extends Activity> T tapped(String... keysAndValues) throws Exception {
        return AppDriver.open(AppDriver.launch(new Intent(Intent.ACTION_MAIN).putExtras(extras(keysAndValues))));
    }

    /** A user signed in at RIVER7's location, as its access code gives it. */
    private static void atRiver7() throws Exception {
        // Stores the signed-in state, then checks access code RIVER7; nextStarted is called so the
        // screen that check starts does not answer a later call.
        AppManager.state.databaseHelper.setAppValue("state", "loggedin");
        AppManager.checkUpdate("RIVER7");
        AppDriver.nextStarted();
    }

    private static void flowOn(boolean on) {
        // Replaces the current location with one whose general settings hold only
        // on_boarding_flow.
        AppManager.state.currentLocation = new LocationDTO("loc-harbour-campus",
                new GeneralSettings(null, null, Collections.singletonMap("on_boarding_flow", on)));
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private List<Notification> shown() {
        return shadowOf(manager()).getAllNotifications();
    }

    /** The notification shown with that title. */
    private Notification titled(String title) {
        // Returns the first shown notification whose EXTRA_TITLE equals the title exactly.
        for (Notification notification : shown()) {
            if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                return notification;
            }
        }
        throw new AssertionError("no notification " + title);
    }

    private static Intent tap(Notification notification) {
        // The intent saved in the content PendingIntent, which is what tapping the notification
        // would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private JSONArray stored() {
        return AppManager.state.databaseHelper.getRecentNotifications();
    }

    @Test
    public void adPushIsShownOnceWithItsPictureAndOpensItsPage() throws Exception {
        flowOn(false);
        RemoteMessage ad = push("pushtype", "ads", "pushtitlemsg", "Pizza Friday", "pushsubtitlemsg", "Two for one",
                "adtitle", "Offers", "adlinkurl", "https://example.com/offers", "notifuid", "N-1",
                "imageurl", backend.baseUrl() + "images/paneer-wrap.png");
        service.onMessageReceived(ad);
        // Waits for the single notification, whose picture is then checked; the ad's imageurl
        // points at the backend.
        AppDriver.idleUntil(() -> shown().size() == 1);

        Notification notification = titled("Pizza Friday");
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        // An ad without a channel field goes to channel "6", named "SQ Others".
        assertEquals("SQ Others", manager().getNotificationChannel("6").getName().toString());
        assertEquals(WebAppViewActivity.class.getName(), tap(notification).getComponent().getClassName());
        assertEquals("https://example.com/offers", tap(notification).getStringExtra("linkurl"));
        assertEquals("Offers", stored().getJSONObject(0).getString("adtitle"));

        // The same push sent again, with notifuid N-1, neither shows a second notification nor
        // stores a second record.
        service.onMessageReceived(ad);
        assertEquals(1, shown().size());
        assertEquals(1, stored().length());

        // With on_boarding_flow on, the tap opens the Flutter fragment with click data naming
        // web_view_flow. The channel JSON gives id 7 and name "Offers", created as "SQ Offers".
        flowOn(true);
        AppDriver.aMomentLater();
        service.onMessageReceived(push("pushtype", "ads", "pushtitlemsg", "Salad bar", "pushsubtitlemsg", "New", "adtitle", "Greens",
                "adlinkurl", "https://example.com/greens", "notifuid", "N-2", "imageurl", "noimage",
                "channel", "{\"channeID\":7,\"channelName\":\"Offers\"}"));
        Intent flutter = tap(titled("Salad bar"));
        assertEquals(FlutterCommunicationFragment.class.getName(), flutter.getComponent().getClassName());
        assertTrue(flutter.getStringExtra("notification_click_data").contains("\"screenName\":\"web_view_flow\""));
        assertEquals("SQ Offers", manager().getNotificationChannel("7").getName().toString());
    }

    @Test
    public void actionOrderInfoAndPlainPushesOpenTheirScreensAndOrdersAreBroadcast() throws Exception {
        flowOn(false);
        List<String> broadcast = new ArrayList<>();
        // Collects the extra of each local broadcast sent on the NOTIFICAITION_BASE_STATUS action.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcast.add(intent.getStringExtra("NOTIFICAITION_BASE_STATUS"));
            }
        }, new IntentFilter("NOTIFICAITION_BASE_STATUS"));

        // An action push opens NotificationActivity, with action_path passed on as actionPath.
        service.onMessageReceived(push("pushtype", "action", "pushtitlemsg", "Rate your lunch", "pushsubtitlemsg", "Tell us",
                "adtitle", "Feedback", "adlinkurl", "https://example.com/f", "notifuid", "A-1", "imageurl", "", "action_path", "feedback"));
        assertEquals(NotificationActivity.class.getName(), tap(titled("Rate your lunch")).getComponent().getClassName());
        assertEquals("feedback", tap(titled("Rate your lunch")).getStringExtra("actionPath"));

        // A slot push is broadcast once with its order id and sets baseStatusReceived. It is shown
        // on channel 2, "SQ slot", with its subtitle as text, and stored with its orderid.
        service.onMessageReceived(push("pushtype", "slot", "title", "Slot booked", "subtitle", "12:30", "orderid", "HBZ7",
                "orderstatus", "booked", "notifuid", "O-1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, broadcast.size());
        assertTrue(broadcast.get(0).contains("HBZ7"));
        assertTrue(AppManager.state.baseStatusReceived);
        assertEquals("12:30", titled("Slot booked").extras.getString(Notification.EXTRA_TEXT));
        assertEquals("SQ slot", manager().getNotificationChannel("2").getName().toString());
        assertEquals("HBZ7", stored().getJSONObject(0).getString("orderid"));

        // An info push opens the splash screen when tapped.
        service.onMessageReceived(push("pushtype", "info", "pushtitlemsg", "Closed on Monday", "pushsubtitlemsg", "Holiday"));
        assertEquals(SplashScreenActivity.class.getName(), tap(titled("Closed on Monday")).getComponent().getClassName());

        AppDriver.aMomentLater();
        // A push in the notification form, with keys prefixed gcm.n., shows its title and body on
        // channel 0, "SQ Others". That makes four notifications, one for each push in this test.
        service.onMessageReceived(push("gcm.n.e", "1", "gcm.n.title", "Welcome", "gcm.n.body", "Glad you are here"));
        assertEquals("Glad you are here", titled("Welcome").extras.getString(Notification.EXTRA_TEXT));
        assertEquals("SQ Others", manager().getNotificationChannel("0").getName().toString());
        assertEquals(4, shown().size());
    }

    @Test
    public void newTokenIsKeptAndGivenBack() {
        // Before any token arrives, the stored registration id reads as an empty string.
        assertEquals("", NotificationHelper.getRegistrationId(context));
        service.onNewToken("tok-7f3a");
        assertEquals("tok-7f3a", NotificationHelper.getRegistrationId(context));
    }

    /**
     * Writes row HBZ20241001 into orderhistory with the given status and a details JSON naming Wok
     * Star. replace overwrites the row on a key conflict, so later calls change the same order.
     */
    private void storeOrder(String status) {
        ContentValues row = new ContentValues();
        row.put("id", "HBZ20241001");
        row.put("timestamp", "2024-10-01 12:00:00");
        row.put("status", status);
        row.put("fdcrtcode", "fc-north");
        row.put("fdcrtname", "North Court");
        row.put("orderhash", "h-1");
        row.put("details", "{\"cartitems\": [], \"resturantlogo\": \"\", \"resturantid\": \"r-wok\", \"resturantname\": \"Wok Star\","
                + " \"ordertype\": \"delivery\", \"deliveryaddress\": \"Desk 4\"}");
        AppManager.state.databaseHelper.getWritableDatabase().replace("orderhistory", null, row);
    }

    private String storedStatus() {
        // Reads the status column of that order; moveToFirst expects the row to exist.
        try (android.database.Cursor row = AppManager.state.databaseHelper.getReadableDatabase()
                .query("orderhistory", new String[] {"status"}, "id = ?", new String[] {"HBZ20241001"}, null, null, null)) {
            row.moveToFirst();
            return row.getString(0);
        }
    }

    @Test
    public void orderStatusIsRewrittenAndAnnouncedAsItsRulesSay() {
        // An update to the status already stored changes nothing and shows no notification.
        storeOrder("pushed");
        AppUtils.updateOrderStatus(context, "HBZ20241001", "pushed");
        assertEquals("pushed", storedStatus());
        assertTrue(shown().isEmpty());

        // "ready" is stored and announced with the shown title, the text "Wok Star HB" and a tap
        // that asks for the order status.
        AppUtils.updateOrderStatus(context, "HBZ20241001", "ready");
        assertEquals("ready", storedStatus());
        Notification ready = titled("Your order is ready and is on its way");
        assertEquals("Wok Star HB", ready.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(tap(ready).getBooleanExtra("showorderstatus", false));

        // Once the order is stored as ORDER SERVED, a "ready" update leaves it as it is and adds
        // no notification, so the count stays 1.
        storeOrder("ORDER SERVED");
        AppUtils.updateOrderStatus(context, "HBZ20241001", "ready");
        assertEquals("ORDER SERVED", storedStatus());
        assertEquals(1, shown().size());
    }

    private static String status(RecyclerView list) {
        // Scrolls to the top and idles so position 0 has a laid-out holder before its status text
        // is read.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        return ((OrderCardBinding) ((BindingListAdapter.Row<?>) list.findViewHolderForAdapterPosition(0)).getBinding())
                .orderStatusTextView.getText().toString();
    }

    @Test
    public void aTappedOrderPushOpensTheOrdersWhichAnOrderPushReloads() throws Exception {
        atRiver7();
        storeOrder("pushed");
        // Tapping an order push opens home on the history tab, where the stored "pushed" status
        // reads "Being prepared".
        HomeDashboardActivity home = tapped("pushtype", "order", "title", "Pizza ordered", "orderid", "HBZ20241001");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_history, home.mBinding.bottomNavigationView.getSelectedItemId());
        RecyclerView orders = ((OrderAndSlotHistoryFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment()).list;
        assertEquals("Being prepared", status(orders));

        // The row is set to ready before the push, and the order push makes the list reload and
        // show "Ready for pickup".
        storeOrder("ready");
        service.onMessageReceived(push("pushtype", "order", "title", "Pizza ready", "orderid", "HBZ20241001", "notifuid", "O-7"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ready for pickup", status(orders));
    }

    @Test
    public void aTappedActionPushOpensItsPageFromTheHome() throws Exception {
        atRiver7();
        // The relative adlinkurl "pages/feedback" ends up as the backend's base URL followed by
        // that path.
        tapped("pushtype", "action", "pushtitlemsg", "Rate your pizza", "adtitle", "Feedback", "adlinkurl", "pages/feedback", "action_path", "feedback");
        NotificationActivity inbox = AppDriver.open(AppDriver.nextStarted());
        assertEquals(backend.baseUrl() + "pages/feedback", AppDriver.nextStarted().getStringExtra("linkurl"));
    }

    @Test
    public void twoPushesOfOneSecondAreBothKept() {
        flowOn(false);
        // Two order pushes with different notifuids, sent one right after the other, are both
        // stored.
        service.onMessageReceived(push("pushtype", "order", "title", "Pizza ready", "orderid", "RV1", "notifuid", "R-1"));
        service.onMessageReceived(push("pushtype", "order", "title", "Poke ready", "orderid", "RV2", "notifuid", "R-2"));
        assertEquals(2, stored().length());
    }
}
