/*
 * Turns incoming push messages into local notifications and stored notification records, and keeps
 * the latest messaging token in shared preferences. onMessageReceived branches on the "pushtype"
 * data field. Ad and action pushes build a click intent that targets the Flutter screen when the
 * "on_boarding_flow" flag is on, and a web or notification screen otherwise. Order and slot pushes
 * also broadcast the raw payload locally. Messages without data use the fields returned by getNotification().
 * Every path first makes sure the AppManager singleton exists, because its database helper holds
 * the "NOTIFID" dedup keys and the notification table. updateOrderStatus is a separate static
 * entry point that rewrites a stored order's status and decides whether to alert the user.
 */
package com.pririnex.smartq.fcm;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.pririnex.smartq.activities.SplashScreenActivity;
import com.pririnex.smartq.database.AppDatabaseHelper;
import com.pririnex.smartq.flutter_communication.FlutterCommunicationFragment;
import com.pririnex.smartq.flutter_communication.NotificationInteractionData;
import com.pririnex.smartq.home.account.NotificationActivity;
import com.pririnex.smartq.home.AppLogHolder;
import com.pririnex.smartq.models.fcm.FCMChannel;
import com.pririnex.smartq.models.fcm.NotifyOrder;
import com.pririnex.smartq.utils.AppBootstrap;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.utils.AppUtils;
import com.pririnex.smartq.utils.FlutterRedirectionService;
import com.pririnex.smartq.webutils.WebAppViewActivity;

import kotlin.text.Regex;

import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no instance state: everything it reads or writes lives in AppManager's database helper or
 * in the "registration_id" shared preferences.
 */
public final class FCMMessagingService extends FirebaseMessagingService {
    /**
     * Reads the newest "orderhistory" row for orderID and decides from the old and new status
     * whether the change should be stored and shown. If so, it replaces the row and posts a
     * notification built from the stored order-details JSON. A null status is safe here: it is
     * only ever the argument of a constant's equals, so it matches no case.
     */
    public static final void updateOrderStatus(@NonNull Context context, @NonNull String orderID, String status) {
        AppManager appManager = AppManager.Companion.v();
        // AppManager may not exist yet, so it is bootstrapped from the application context;
        // requireNonNull below throws if it is still null afterwards.
        if (appManager == null) {
            Context applicationContext = context.getApplicationContext();

            AppBootstrap.initialize(applicationContext);
            appManager = AppManager.Companion.v();
        }
        SQLiteOpenHelper sqLiteOpenHelper = Objects.requireNonNull(appManager).databaseHelper;
        // Table and column names of the order history store; the query and the rewritten row both
        // depend on them matching the stored schema.
        final String ORDERHISTORY_TABLE = "orderhistory";
        final String DB_COLUMN_ID = "id";
        final String TIMESTAMP = "timestamp";
        final String DETAILS = "details";
        final String STATUS = "status";
        final String FDCRTNAME = "fdcrtname";
        final String FDCRTCODE = "fdcrtcode";
        final String ORDERHASH = "orderhash";

        String orderStatus = "";
        boolean found = false;
        JSONObject orderHistory = new JSONObject();
        boolean pendingStatus = false;
        // Sorting by timestamp descending with limit "1" reads only the newest row for this id;
        // with no row, found stays false and nothing is written or shown.
        Cursor cursor = sqLiteOpenHelper.getReadableDatabase().query(ORDERHISTORY_TABLE, null, DB_COLUMN_ID + " = ?",
                new String[]{orderID}, null, null, TIMESTAMP + " DESC", "1");
        if (cursor.moveToFirst()) {
            orderHistory = new JSONObject();
            try {
                orderHistory.put("timestamp", cursor.getString(cursor.getColumnIndex(TIMESTAMP)));
                orderHistory.put("orderid", cursor.getString(cursor.getColumnIndex(DB_COLUMN_ID)));
                orderHistory.put("orderdetails", cursor.getString(cursor.getColumnIndex(DETAILS)));
                orderHistory.put("orderstatus", cursor.getString(cursor.getColumnIndex(STATUS)));
                orderHistory.put("foodcourtname", cursor.getString(cursor.getColumnIndex(FDCRTNAME)));
                orderHistory.put("foodcourtid", cursor.getString(cursor.getColumnIndex(FDCRTCODE)));
                orderHistory.put("orderhash", cursor.getString(cursor.getColumnIndex(ORDERHASH)));
                found = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The read cursor is closed before the writable database is opened below.
        cursor.close();
        if (found) {
            // The replacement row copies every column from the old row and swaps in only the new
            // status, so the rewrite loses no order data.
            SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
            ContentValues orderValues = new ContentValues();
            orderValues.put(DB_COLUMN_ID, orderID);
            try {
                orderValues.put(TIMESTAMP, orderHistory.getString("timestamp"));
                orderValues.put(STATUS, status);
                orderValues.put(FDCRTNAME, orderHistory.getString("foodcourtname"));
                orderValues.put(FDCRTCODE, orderHistory.getString("foodcourtid"));
                orderValues.put(ORDERHASH, orderHistory.getString("orderhash"));
                orderValues.put(DETAILS, orderHistory.getString("orderdetails"));
                // orderStatus is the previously stored status and status is the incoming one;
                // every check below compares these two.
                orderStatus = orderHistory.getString("orderstatus");

                // A stored status of orderpaypending, paymentfailed or paid always qualifies, as
                // does an incoming "ready". A stored "pushed" qualifies only for an incoming ready
                // or failed. Example: stored "pushed" with new "failed" gives true; stored
                // "pushed" with new "pushed" stays false.
                if (Objects.equals(orderStatus, "orderpaypending"))
                    pendingStatus = true;
                if (orderStatus.equals("paymentfailed"))
                    pendingStatus = true;
                if (orderStatus.equals("paid"))
                    pendingStatus = true;
                if (orderStatus.equals("pushed")) {
                    if ("ready".equals(status)
                            || "failed".equals(status))
                        pendingStatus = true;
                }
                if ("ready".equals(status))
                    pendingStatus = true;

                // A stored "ORDER SERVED" overrides the earlier checks and clears found, which
                // suppresses the notification. Example: stored "ORDER SERVED" with new "ready"
                // leaves no write and no alert. With new "ORDER SERVED", the check below still
                // rewrites the row, but found stays false, so nothing is shown.
                if (orderStatus.equals("ORDER SERVED")) {
                    pendingStatus = false;
                    found = false;
                }

                if ("ORDER SERVED".equals(status)) {
                    pendingStatus = true;
                }
                // Nothing is written unless the transition qualified, so the stored status is left
                // as it was otherwise.
                if (pendingStatus)
                    db.replace(ORDERHISTORY_TABLE, null, orderValues);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // When no row was found, orderHistory is still the empty object created earlier, and
            // these two flags become its only keys.
            orderHistory.put("found", found);
            orderHistory.put("notifyuser", pendingStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (orderHistory.getBoolean("found") && orderHistory.getBoolean("notifyuser")) {
                // The stored details column holds JSON text. Every getString below throws
                // JSONException when its key is absent, and the catch at the end then skips the
                // notification entirely.
                JSONObject orderData = new JSONObject(orderHistory.getString("orderdetails"));

                String cartItems = orderData.getJSONArray("cartitems").toString();
                String businessImgEncode = orderData.getString("resturantlogo");
                String businessName = orderData.getString("resturantname");
                String orderType = orderData.getString("ordertype");
                String deliveryLoc = "";
                // The two key spellings are tried in order: "deliveryaddress" before
                // "deliveryloc", and "resturantid" before "restaurantid".
                if (orderData.has("deliveryaddress")) deliveryLoc = orderData.getString("deliveryaddress");
                else  deliveryLoc = orderData.getString("deliveryloc");
                String businessID = "";
                if (orderData.has("resturantid")) businessID = orderData.getString("resturantid");
                else businessID = orderData.getString("restaurantid");


                String orderTimeStamp = orderHistory.getString("timestamp");
                // Tapping the notification opens the splash screen; the "showorderstatus" extra is
                // added only for the statuses set below.
                Intent intent = new Intent(context, SplashScreenActivity.class);
                String message = "";
                // Dine-in orders, preorders and a "takeaway" location get the plain message.
                // Everything else, for example ordertype "delivery" with an address as location,
                // gets "on its way" plus the status extra.
                if ("ready".equals(status)) {
                    if (orderType.equals("dinein") ||
                            deliveryLoc.equals("takeaway") ||
                            orderType.equals("preorder")) {
                        message = "Your order is ready";
                    } else {
                        message = "Your order is ready and is on its way";
                        intent.putExtra("showorderstatus", true);
                    }
                }

                if ("pushed".equals(status)) {
                    message = "Your order pushed to restaurant";
                    intent.putExtra("showorderstatus", true);
                }
                if ("ORDER SERVED".equals(status)) {
                    message = "Your order is Served";
                    intent.putExtra("showorderstatus", true);
                }

                // A status not matched here, such as a new "paid" after a stored
                // "orderpaypending", leaves message empty, yet the notification is still shown.
                if ("failed".equals(status)) {
                    message = "Your order failed, Please reorder";
                }
                String header = businessName;

                // The header is the business name, a space, and the first element of the array
                // that Regex("Z").split returns for orderID.
                header = header + " " + new Regex("Z").split(orderID, 0).toArray(new String[0])[0];
                // Channel id 1 named "Order" is the same id the order branch of onMessageReceived
                // uses for order pushes.
                NotificationHelper.showNotificationWithImage(message, header, intent, new FCMChannel(1, "Order"), context, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onMessageReceived(@NonNull RemoteMessage message) {
        if (!message.getData().isEmpty()) {
            try {
                String msgTitle;
                String msgSubTitle;
                String notificationID;
                JSONObject jsonObject = new JSONObject(message.getData());

                AppManager appManager = AppManager.Companion.v();
                // Same lazy bootstrap as in updateOrderStatus, needed because every branch below
                // reaches the database helper.
                if (appManager == null) {
                    Context applicationContext = getApplicationContext();

                    AppBootstrap.initialize(applicationContext);
                    appManager = AppManager.Companion.v();
                }

                FCMChannel defaultChannel = new FCMChannel(6, "Others");
                FCMChannel fcmChannel;
                // Without a "channel" key the notification uses id 6 named "Others". Order and
                // slot pushes ignore this value and build their own channel.
                if (jsonObject.has("channel")) fcmChannel = new Gson().fromJson(jsonObject.get("channel").toString(), FCMChannel.class);
                else fcmChannel = defaultChannel;
                // A missing "pushtype" throws here, and the outer catch then drops the whole
                // message.
                String pushType = jsonObject.getString("pushtype");
                String adlinkURL;
                String adTitle;
                String imageURL;
                Intent messageIntent = null;
                switch (pushType) {
                    case "ads":
                        // All six keys are required; a single absent one throws before any
                        // notification is built.
                        msgTitle = jsonObject.getString("pushtitlemsg");
                        msgSubTitle = jsonObject.getString("pushsubtitlemsg");
                        adTitle = jsonObject.getString("adtitle");
                        adlinkURL = jsonObject.getString("adlinkurl");
                        notificationID = jsonObject.getString("notifuid");
                        imageURL = jsonObject.getString("imageurl");

                        Objects.requireNonNull(adlinkURL);
                        // An empty link gives an Intent with no target component, which still
                        // receives the extras below.
                        if (adlinkURL.length() == 0) messageIntent = new Intent();

                        else {
                            // With the flag on, the click goes to FlutterCommunicationFragment
                            // under the "notification_click_data" action, carrying serialized
                            // interaction data with the "web_view_flow" source. With the flag off,
                            // it opens WebAppViewActivity.
                            if (FlutterRedirectionService.isFlowEnabled("on_boarding_flow")) {
                                messageIntent = new Intent(this, FlutterCommunicationFragment.class);
                                messageIntent.setAction("notification_click_data");
                                messageIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                if (adlinkURL.length() > 0) {
                                    NotificationInteractionData notificationInteractionData = new NotificationInteractionData(
                                            adTitle,
                                            "",
                                            adlinkURL,
                                            "web_view_flow",
                                            null,null
                                    );
                                    String notificationData = null;
                                    // If serialization throws, the extra is stored as null rather
                                    // than aborting the push.
                                    try{notificationData = new Gson().toJson(notificationInteractionData, NotificationInteractionData.class);}catch (Exception e){}
                                    messageIntent.putExtra("notification_click_data", notificationData);
                                }
                            }
                            else {
                                messageIntent = new Intent(this, WebAppViewActivity.class);
                            }
                        }


                        // These extras go on whichever intent was built. "notificationid" is a
                        // fresh value from AppUtils, independent of the payload's notifuid.
                        messageIntent.putExtra("linkurl", adlinkURL);
                        messageIntent.putExtra("title", adTitle);
                        messageIntent.putExtra("notificationid", AppUtils.generateNotificationId());
                        messageIntent.putExtra("closewocheck", true);

                        try {
                            // An empty notifuid is replaced by a random id from 100 to 999:
                            // nextInt(900) yields 0..899, plus 100, so 0 gives "100" and 899 gives
                            // "999".
                            if (notificationID == null || notificationID.length() == 0) {
                                Random rand = new Random();
                                int minNum = 100;
                                int maxNum = 999;
                                int finalNum = rand.nextInt((maxNum - minNum) + 1) + minNum;
                                notificationID = String.valueOf(finalNum);
                            }
                        }catch (Exception e){}
                        // Each notification id is shown only once
                        if (Objects.equals(Objects.requireNonNull(appManager).databaseHelper.getNonImpAppValue("NOTIFID" + notificationID), "None")) {
                            Context applicationContext = getApplicationContext();

                            NotificationHelper.showNotificationWithImage(msgTitle, msgSubTitle, messageIntent, fcmChannel, applicationContext, imageURL);
                            appManager.databaseHelper.setNonImpAppValue("NOTIFID" + notificationID, "yes");
                            AppManager.Companion.v().databaseHelper.insertNotification(msgTitle, msgSubTitle, adTitle, adlinkURL, imageURL, "", "", "");
                        }
                        // Runs whether or not the notification was a duplicate.
                        logUnreadNotificationCount();
                        break;
                    case "action":
                        // Same flow as the ads branch, but it also requires "action_path", which
                        // is passed into the interaction data, the intent extras and the stored
                        // record.
                        msgTitle = jsonObject.getString("pushtitlemsg");
                        msgSubTitle = jsonObject.getString("pushsubtitlemsg");
                        adTitle = jsonObject.getString("adtitle");
                        adlinkURL = jsonObject.getString("adlinkurl");
                        notificationID = jsonObject.getString("notifuid");
                        imageURL = jsonObject.getString("imageurl");
                        String actionPath = jsonObject.getString("action_path");

                        Objects.requireNonNull(adlinkURL);
                        if (adlinkURL.length() == 0) messageIntent = new Intent();

                        else {
                            // The interaction data uses the "notification" source here. With the
                            // flag off, NotificationActivity is opened with SINGLE_TOP, so a copy
                            // already on top is reused.
                            if (FlutterRedirectionService.isFlowEnabled("on_boarding_flow")) {
                                messageIntent = new Intent(this, FlutterCommunicationFragment.class);
                                messageIntent.setAction("notification_click_data");
                                messageIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                if (adlinkURL.length() > 0){
                                    NotificationInteractionData notificationInteractionData = new NotificationInteractionData(
                                            adTitle,
                                            actionPath,
                                            adlinkURL,
                                            "notification",
                                            null,null
                                    );
                                    String notificationData = null;
                                    try{notificationData = new Gson().toJson(notificationInteractionData, NotificationInteractionData.class);}catch (Exception e){}
                                    messageIntent.putExtra("notification_click_data", notificationData);

                                }
                            }
                            else {
                                messageIntent = new Intent(this, NotificationActivity.class);
                                messageIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            }
                        }


                        messageIntent.putExtra("linkurl", adlinkURL);
                        messageIntent.putExtra("title", adTitle);
                        messageIntent.putExtra("notificationid", AppUtils.generateNotificationId());
                        messageIntent.putExtra("closewocheck", true);
                        messageIntent.putExtra("actionPath", actionPath);

                        try {
                            if (notificationID == null || notificationID.length() == 0) {
                                Random rand = new Random();
                                int minNum = 100;
                                int maxNum = 999;
                                int finalNum = rand.nextInt((maxNum - minNum) + 1) + minNum;
                                notificationID = String.valueOf(finalNum);
                            }
                        }catch (Exception e){}
                        if (Objects.equals(Objects.requireNonNull(appManager).databaseHelper.getNonImpAppValue("NOTIFID" + notificationID), "None")) {
                            Context applicationContext = getApplicationContext();

                            NotificationHelper.showNotificationWithImage(msgTitle, msgSubTitle, messageIntent, fcmChannel, applicationContext, imageURL);
                            appManager.databaseHelper.setNonImpAppValue("NOTIFID" + notificationID, "yes");
                            AppManager.Companion.v().databaseHelper.insertNotification(msgTitle, msgSubTitle, adTitle, adlinkURL, imageURL, actionPath, "", "");
                        }
                        logUnreadNotificationCount();
                        break;
                    case "info": {
                        // Info pushes skip both the dedup check and the stored record, so every
                        // delivery is shown and opens the splash screen.
                        msgTitle = jsonObject.getString("pushtitlemsg");
                        msgSubTitle = jsonObject.getString("pushsubtitlemsg");
                        Intent notificationIntent = new Intent(this, SplashScreenActivity.class);
                        notificationIntent.putExtra("notificationid", AppUtils.generateNotificationId());
                        Context applicationContext = getApplicationContext();

                        NotificationHelper.showNotificationWithImage(msgTitle, msgSubTitle, notificationIntent, fcmChannel, applicationContext, null);
                        break;
                    }
                    case "ecash":
                        // Its own try means a missing title only skips this notification. The
                        // empty Intent has no target component.
                        try {
                            msgTitle = jsonObject.getString("pushtitlemsg");
                            msgSubTitle = jsonObject.getString("pushsubtitlemsg");
                            Intent ecashIntent = new Intent();
                            Context applicationContext = getApplicationContext();

                            NotificationHelper.showNotificationWithImage(msgTitle, msgSubTitle, ecashIntent, fcmChannel, applicationContext, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "order":
                    case "slot":
                        // The flag and the local broadcast happen before the dedup check, so
                        // listeners get every order or slot payload, duplicates included. The
                        // action name is spelled "NOTIFICAITION" and listeners must use that exact
                        // string.
                        AppManager.Companion.v().baseStatusReceived = true;
                        Intent baseStatusIntent = new Intent("NOTIFICAITION_BASE_STATUS");
                        baseStatusIntent.putExtra("NOTIFICAITION_BASE_STATUS", jsonObject.toString());
                        LocalBroadcastManager.getInstance(this).sendBroadcast(baseStatusIntent);

                        // The same payload text is read into a NotifyOrder, which supplies the
                        // order id, status, titles and pushtype below.
                        NotifyOrder notifyOrder = new Gson().fromJson(jsonObject.toString(), NotifyOrder.class);
                        int channeltype = 1;
                        String fcmchanneltype = notifyOrder.getPushtype();
                        // Slot pushes get channel id 2, everything else id 1; the pushtype text
                        // itself becomes the channel name. Example: "slot" gives FCMChannel(2,
                        // "slot").
                        if ("slot".equals(fcmchanneltype)) channeltype = 2;
                        notificationID = jsonObject.getString("notifuid");
                        try {
                            if (notificationID == null || notificationID.length() == 0) {
                                Random rand = new Random();
                                int minNum = 100;
                                int maxNum = 999;
                                int finalNum = rand.nextInt((maxNum - minNum) + 1) + minNum;
                                notificationID = String.valueOf(finalNum);
                            }
                        }catch (Exception e){}

                        Intent orderIntent;
                        if (FlutterRedirectionService.isFlowEnabled("on_boarding_flow")) {
                            orderIntent = new Intent(this, FlutterCommunicationFragment.class);
                            orderIntent.setAction("notification_click_data");
                            orderIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            String oid = notifyOrder.getOrderid();
                            String status = notifyOrder.getOrderstatus();
                            // Order clicks carry the order id and status in the interaction data
                            // and leave the link fields empty.
                            NotificationInteractionData notificationInteractionData = new NotificationInteractionData(
                                    "",
                                    "",
                                    "",
                                    "notification",
                                    oid,
                                    status
                            );

                            String notificationData = null;
                            try{notificationData = new Gson().toJson(notificationInteractionData, NotificationInteractionData.class);}catch (Exception e){}
                            orderIntent.putExtra("notification_click_data", notificationData);
                        }
                        else {
                            orderIntent = new Intent(this, NotificationActivity.class);
                        }

                        // Here the dedup check only guards storing the record; the notification
                        // below is shown even for an id already seen.
                        if (Objects.equals(Objects.requireNonNull(appManager).databaseHelper.getNonImpAppValue("NOTIFID" + notificationID), "None")) {
                            appManager.databaseHelper.setNonImpAppValue("NOTIFID" + notificationID, "yes");
                            AppManager.Companion.v().databaseHelper.insertNotification(notifyOrder.getTitle(), notifyOrder.getSubtitle(), null, null, null, "", notifyOrder.getOrderid(), notifyOrder.getOrderstatus());
                        }
                        logUnreadNotificationCount();
                        msgTitle = notifyOrder.getTitle();
                        msgSubTitle = notifyOrder.getSubtitle();
                        FCMChannel orderFCMChannel = new FCMChannel(channeltype, notifyOrder.getPushtype());
                        Context applicationContext = getApplicationContext();

                        NotificationHelper.showNotificationWithImage(msgTitle, msgSubTitle, orderIntent, orderFCMChannel, applicationContext, null);
                        break;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (message.getNotification() != null) {
            if (AppManager.Companion.v() == null) {
                Context applicationContext = getApplicationContext();

                AppBootstrap.initialize(applicationContext);
                AppManager.Companion.v();
            }

            Intent intent = new Intent(this, NotificationActivity.class);
            RemoteMessage.Notification notification = message.getNotification();
            Objects.requireNonNull(AppManager.Companion.v().databaseHelper).insertNotification(notification.getTitle(), notification.getBody(), "", "", "", "", "", "");
            logUnreadNotificationCount();
            FCMChannel notificationFCMChannel = new FCMChannel(0, "Others");
            Context applicationContext = getApplicationContext();

            NotificationHelper.showNotificationWithImage(notification.getTitle(), notification.getBody(), intent, notificationFCMChannel, applicationContext, null);

        }
    }

    /**
     * Logs the number of entries returned by getUnreadNotifications. A
     * missing AppManager or helper is caught and printed, so callers never see an exception.
     */
    public static void logUnreadNotificationCount() {
        try {
            AppDatabaseHelper databaseHelper = Objects.requireNonNull(AppManager.Companion.v().databaseHelper);
            JSONArray unreadNotifications = databaseHelper.getUnreadNotifications();

            AppLogHolder.INSTANCE.log(String.valueOf(unreadNotifications.length()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onNewToken(@NonNull String updatedToken) {
        String existingToken = NotificationHelper.getRegistrationId(getApplicationContext());
        if (existingToken.length() != 0)
            if (updatedToken.equals(existingToken))
                return;

        Context context = getApplicationContext();

        SharedPreferences preferences = context.getSharedPreferences("registration_id", MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("registration_id", updatedToken);
        // apply() writes the preference asynchronously and reports no failure.
        editor.apply();
    }
}
