/*
 * Serves as a splash screen callback with two modes sharing the activity's `nextIntent`. Mode 0
 * receives a dynamic link result. With no `pushtype` extra, it picks the next screen in priority
 * order: dynamic link, then the `data` extra, then the stored auth-intent flag, then login status
 * and app flavor. It then continues directly or, on API 33 and above, only after the notification
 * permission check. With a `pushtype` extra it instead shows a notification and navigates from the
 * push payload. Any other mode copies extras and flags from `nextIntent` into a given intent, so
 * it only has effect after mode 0 has set `nextIntent`.
 */
package com.pririnex.smartq.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.pririnex.smartq.accesscode.AccessCodeActivity;
import com.pririnex.smartq.database.AppDatabaseHelper;
import com.pririnex.smartq.database.PreferenceStore;
import com.pririnex.smartq.home.AppLogHolder;
import com.pririnex.smartq.home.HomeDashboardActivity;
import com.pririnex.smartq.intent_auth.IntentAuthActivity;
import com.pririnex.smartq.login.ChooseCountryActivity;
import com.pririnex.smartq.login.ChooseLocationActivity;
import com.pririnex.smartq.models.dynamiclanding.FrontendExtras;
import com.pririnex.smartq.models.dynamiclanding.GeneralSettings;
import com.pririnex.smartq.models.fcm.NotifyOrder;
import com.pririnex.smartq.models.location.LocationDTO;
import com.pririnex.smartq.utils.AppManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

import org.json.JSONArray;

public final class SplashResultHandler implements Function1 {
    // 0 handles the dynamic link result, any other value copies the next intent into a launch intent
    public final int mode;
    /**
     * Activity whose `dynamicLinkUri`, `nextIntent`, flavor and helpers both modes read and write.
     */
    public final SplashScreenActivity activity;

    public SplashResultHandler(SplashScreenActivity splashScreenActivity, int mode) {
        this.mode = mode;
        this.activity = splashScreenActivity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                // A null result is accepted and means no link, which leaves routing to the intent
                // extras and stored state.
                com.google.firebase.dynamiclinks.b_2 linkData = (com.google.firebase.dynamiclinks.b_2) value;
                SplashScreenActivity splash = this.activity;
                Intrinsics.checkNotNullParameter(splash, "this$0");
                if (linkData != null) {
                    // Only a non-null result overwrites `dynamicLinkUri`, so a value already on
                    // the activity survives a null result.
                    splash.dynamicLinkUri = linkData.a();
                }
                AppDatabaseHelper appDatabaseHelper = AppManager.Companion.getInstance().databaseHelper;
                // A missing database helper gives a null status, which never equals `loggedin`
                // below and so counts as logged out.
                String loginStatus = appDatabaseHelper != null ? appDatabaseHelper.getAppState() : null;
                Intent intent = splash.getIntent();
                // The launch intent's `data` extra decides the second routing branch. The `intent`
                // variable is later reused to hold the chosen target.
                String dataExtra = intent != null ? intent.getStringExtra("data") : null;
                if ((splash.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
                String pushTypeCheck = splash.getIntent().getStringExtra("pushtype");
                // A missing `pushtype`, or a blank one, takes the routing path;
                // otherwise control skips to the push handling after the early return.
                if (pushTypeCheck == null || StringsKt.isBlank(pushTypeCheck)) {
                    if (splash.dynamicLinkUri != null) {
                        splash.nextIntent = new Intent(splash, IntentAuthActivity.class);
                        Intent authIntent = splash.nextIntent;
                        Intrinsics.checkNotNull(authIntent);
                        authIntent.setData(splash.dynamicLinkUri);
                        // Only this branch and the `data` branch finish the splash here. Every
                        // branch still reaches the permission step below.
                        splash.finish();
                    } else if (dataExtra == null || dataExtra.length() == 0) {
                        Context applicationContext = splash.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        // The flag is read straight from the `auth_intent_logged_in` preferences
                        // file, defaulting to false when it was never written.
                        if (applicationContext.getSharedPreferences("auth_intent_logged_in", Context.MODE_PRIVATE).getBoolean("auth_intent_logged_in", false)) {
                            LocationDTO location = PreferenceStore.getSavedLocation(splash);
                            GeneralSettings generalsettings;
                            FrontendExtras frontendextras = (location == null || (generalsettings = location.getGeneralsettings()) == null) ? null : generalsettings.getFrontendExtras();
                            // Home is chosen only when all three hold: frontend extras exist,
                            // `intentAuthAllowManualLogin` is TRUE and status is `loggedin`. A
                            // null location, settings object or extras, or a logged-out status,
                            // sends the user to `IntentAuthActivity`.
                            intent = (frontendextras == null || !Intrinsics.areEqual(frontendextras.getIntentAuthAllowManualLogin(), Boolean.TRUE) || !Intrinsics.areEqual(loginStatus, "loggedin")) ? new Intent(splash, IntentAuthActivity.class) : new Intent(splash, HomeDashboardActivity.class);
                            splash.nextIntent = intent;
                        } else {
                            if (!Intrinsics.areEqual(loginStatus, "loggedin")) {
                                String flavor = splash.appFlavor;
                                // Flavor drives the logged-out target; only `smartq` also looks at
                                // the stored country code.
                                if (Intrinsics.areEqual(flavor, "smartq")) {
                                    String country = PreferenceStore.getCountryCode(splash);
                                    // With no stored country (or a blank one) the
                                    // country picker opens with three boolean extras. Country `IN`
                                    // goes to location choice, and any other country goes to
                                    // access code entry.
                                    if (country == null || StringsKt.isBlank(country)) {
                                        intent = new Intent(splash, ChooseCountryActivity.class);
                                        intent.putExtra("login_flow", true);
                                        intent.putExtra("SEND_RESULT", true);
                                        intent.putExtra("checkBaseURLCountry", true);
                                    } else if (Intrinsics.areEqual(country, "IN")) {
                                        intent = new Intent(splash, ChooseLocationActivity.class);
                                    } else {
                                        intent = new Intent(splash, AccessCodeActivity.class);
                                    }
                                } else if (Intrinsics.areEqual(flavor, "foodforme")) {
                                    intent = new Intent(splash, ChooseLocationActivity.class);
                                } else if (Intrinsics.areEqual(flavor, "jumpr")) {
                                    intent = new Intent(splash, ChooseLocationActivity.class);
                                } else {
                                    intent = new Intent(splash, AccessCodeActivity.class);
                                }
                                splash.nextIntent = intent;
                                // Every branch above assigns a new intent, so this check always
                                // passes here.
                                if (intent != null) {
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                }
                            } else {
                                splash.nextIntent = new Intent(splash, HomeDashboardActivity.class);
                                Intent homeIntent = splash.nextIntent;
                                Intrinsics.checkNotNull(homeIntent);
                                // The activity's `showOrderStatus` value is forwarded so the
                                // dashboard receives it as the `showorderstatus` extra.
                                homeIntent.putExtra("showorderstatus", splash.showOrderStatus);
                                Intent homeIntentForFlags = splash.nextIntent;
                                Intrinsics.checkNotNull(homeIntentForFlags);
                                homeIntentForFlags.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                        }
                    } else {
                        splash.nextIntent = new Intent(splash, IntentAuthActivity.class);
                        Intent dataIntent = splash.nextIntent;
                        Intrinsics.checkNotNull(dataIntent);
                        // The raw `data` string is passed on unchanged for `IntentAuthActivity` to
                        // use.
                        dataIntent.putExtra("data", dataExtra);
                        splash.finish();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The activity proceeds immediately only when the permission is granted.
                        // Otherwise the permission name goes to `notificationPermissionLauncher`
                        // and `proceedToNextScreen` is not called here.
                        if (ContextCompat.checkSelfPermission(splash, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                            splash.proceedToNextScreen();
                        } else {
                            splash.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS, null);
                        }
                    } else {
                        splash.proceedToNextScreen();
                    }
                    // Returning here keeps the push handling below from running on the routing
                    // path.
                    return Unit.INSTANCE;
                }
                Intent pushIntent = splash.getIntent();
                Intrinsics.checkNotNullExpressionValue(pushIntent, "getIntent(...)");
                String pushType = pushIntent.getStringExtra("pushtype");
                if (pushType != null) {
                    String notificationId = pushIntent.getStringExtra("notifuid");
                    // A missing `notifuid`, or a blank one, is replaced by a random
                    // id. `nextInt(900) + 100` spans 100 to 999, e.g. a draw of 0 gives "100" and
                    // 899 gives "999".
                    if (notificationId == null || StringsKt.isBlank(notificationId)) {
                        notificationId = null;
                    }
                    if (notificationId == null) {
                        notificationId = String.valueOf(new Random().nextInt(900) + 100);
                    }
                    switch (pushType) {
                        case "action":
                        case "ads":
                            // `action_path` is passed only for `action` pushes; `ads` pushes get
                            // an empty string in that position.
                            SplashScreenActivity.showNotification(splash, notificationId, pushIntent.getStringExtra("pushtitlemsg"), pushIntent.getStringExtra("pushsubtitlemsg"), pushIntent.getStringExtra("adtitle"), pushIntent.getStringExtra("adlinkurl"), pushIntent.getStringExtra("imageurl"), Intrinsics.areEqual(pushType, "action") ? pushIntent.getStringExtra("action_path") : "", null, 384);
                            break;
                        case "slot":
                        case "order":
                            Bundle extras = pushIntent.getExtras();
                            String extrasJson = null;
                            if (extras != null) {
                                // Extras are copied into an insertion-ordered map and turned into
                                // JSON with Gson, then read back as a `NotifyOrder`. This lets the
                                // push keys fill that model's fields.
                                LinkedHashMap linkedHashMap = new LinkedHashMap();
                                for (String key : extras.keySet()) {
                                    linkedHashMap.put(key, extras.get(key));
                                }
                                try {
                                    extrasJson = new Gson().toJson(linkedHashMap, Map.class);
                                } catch (Exception ignored) {
                                    // extras that cannot be serialized are skipped
                                }
                            }
                            if (extrasJson != null) {
                                NotifyOrder notifyOrder = null;
                                try {
                                    notifyOrder = new Gson().fromJson(extrasJson, NotifyOrder.class);
                                } catch (Exception ignored) {
                                    // malformed order payloads show no notification
                                }
                                if (notifyOrder != null) {
                                    // Title, subtitle and order id come from the parsed model
                                    // rather than the raw extras used for `action` and `ads`
                                    // pushes.
                                    SplashScreenActivity.showNotification(splash, notificationId, notifyOrder.getTitle(), notifyOrder.getSubtitle(), null, null, null, null, notifyOrder.getOrderid(), 256);
                                }
                            }
                            break;
                    }
                }
                // Extras are read again for navigation, independent of whether a notification was
                // shown above.
                try {
                    String currentPushType = pushIntent.getStringExtra("pushtype");
                    if (currentPushType != null) {
                        String adTitle = pushIntent.getStringExtra("adtitle");
                        String adLinkUrl = pushIntent.getStringExtra("adlinkurl");
                        String orderId = pushIntent.getStringExtra("orderid");
                        String orderStatus = pushIntent.getStringExtra("orderstatus");
                        String actionPath = pushIntent.getStringExtra("action_path");
                        // Navigation happens only for `order` and `slot` pushes, or when
                        // `adlinkurl` is non-null and is not blank. An `action` push
                        // without an ad link therefore shows its notification but does not
                        // navigate.
                        if ((adLinkUrl != null && !StringsKt.isBlank(adLinkUrl)) || Intrinsics.areEqual(currentPushType, "order") || Intrinsics.areEqual(currentPushType, "slot")) {
                            switch (currentPushType) {
                                case "action":
                                    splash.handleNotificationNavigation(adTitle, actionPath, "", "");
                                    break;
                                case "ads":
                                    splash.openAdLink(adLinkUrl, adTitle);
                                    break;
                                case "slot":
                                case "order":
                                    // Null order id or status become empty strings, so navigation
                                    // always receives non-null values.
                                    splash.handleNotificationNavigation(adTitle, actionPath, orderId == null ? "" : orderId, orderStatus == null ? "" : orderStatus);
                                    break;
                                default:
                                    break;
                            }
                            // The stored notification count is only logged. Any exception is
                            // printed and does not undo the navigation already started.
                            try {
                                AppDatabaseHelper helper = AppManager.Companion.getInstance().databaseHelper;
                                Intrinsics.checkNotNull(helper);
                                JSONArray notifications = helper.getRecentNotifications();
                                AppLogHolder.INSTANCE.log(String.valueOf(notifications.length()));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from extra reading or navigation are printed, and the callback
                    // still returns normally.
                    e.printStackTrace();
                }
                break;
            default:
                // Here `value` is the intent to fill. If mode 0 never set `nextIntent`, both copy
                // steps are skipped and the intent is left as it was.
                Intent targetIntent = (Intent) value;
                SplashScreenActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(targetIntent, "intent");
                Intent next = owner.nextIntent;
                if (next != null) {
                    Bundle launchExtras = next.getExtras();
                    if (launchExtras != null) {
                        // Extras from `nextIntent` are added on top of those already in
                        // `targetIntent`.
                        targetIntent.putExtras(launchExtras);
                    }
                }
                // When `nextIntent` is set, `setFlags` replaces any flags `targetIntent` already
                // carried instead of adding to them.
                if (next != null) {
                    targetIntent.setFlags(next.getFlags());
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
