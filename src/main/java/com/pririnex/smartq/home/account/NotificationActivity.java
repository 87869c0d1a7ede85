/*
 * Lists stored push notifications and sends a notification's action path to the server. onCreate
 * and onNewIntent read the "actionPath" extra and pass it to sendAction, which skips blank paths,
 * stores the path in currentActionPath and sends it through the shared UserService with this
 * activity as handler. responseHandler later uses that stored path when it opens the returned URL.
 * onStart reloads recent notifications from the database helper each time the activity becomes
 * visible, then either lists them or shows the empty view.
 */
package com.pririnex.smartq.home.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.impl.model.f_2;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.activities.BaseAppActivity;
import com.pririnex.smartq.adapter.NotificationClickListener;
import com.pririnex.smartq.adapter.NotificationAdapter;
import com.pririnex.smartq.connectionmanager.Response;
import com.pririnex.smartq.connectionmanager.UserService;
import com.pririnex.smartq.connectionmanager.ResponseHandler;
import com.pririnex.smartq.database.AppDatabaseHelper;
import com.pririnex.smartq.databinding.ActivityNotificationBinding;
import com.pririnex.smartq.models.account.GenericAppControllerDTO;
import com.pririnex.smartq.ota.ViewTextChanger;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationActivity extends BaseAppActivity implements ResponseHandler, NotificationClickListener {
    public ActivityNotificationBinding binding;
    /**
     * Starts as a single space, which sendAction trims to empty and treats as no action.
     */
    public String currentActionPath = " ";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        ViewTextChanger viewTextChanger = new ViewTextChanger();
        ActivityNotificationBinding activityNotificationBinding = binding;
        View view = null;
        if (activityNotificationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            view = activityNotificationBinding.getRoot();
        }
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");

        viewTextChanger.translateView(view);
        String actionPath = getIntent().getStringExtra("actionPath");
        if (actionPath == null) {
            // A missing extra becomes a blank path, so sendAction returns without a request.
            actionPath = " ";
        }
        setTitle(getResources().getString(R.string.notifications));
        setupBackNavigation();
        sendAction(actionPath);
    }

    @Override
    public void onNewIntent(Intent intent) {
        String actionPath = null;
        // A new intent delivered to this running instance sends its own action path, and getIntent
        // is not replaced here.
        super.onNewIntent(intent);
        if (intent != null)
            actionPath = intent.getStringExtra("actionPath");

        if (actionPath == null) {
            actionPath = " ";
        }
        sendAction(actionPath);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            AppDatabaseHelper dbHelper = AppManager.Companion.v().databaseHelper;
            // A null helper is treated the same as having no notifications, so the empty view is
            // shown.
            JSONArray recentNotifications = dbHelper != null ? dbHelper.getRecentNotifications() : null;
            if (recentNotifications != null && recentNotifications.length() > 0) {
                int length = recentNotifications.length();
                // Each record is written back through updateNotification with its own fields plus
                // two empty strings. optString gives an empty string for a missing key, so absent
                // fields are written as empty.
                for (int i = 0; i < length; i++) {
                    JSONObject recentNotification = recentNotifications.getJSONObject(i);
                    // The helper is fetched again on every pass, and a null one skips that write
                    // but not the listing below.
                    AppDatabaseHelper currentHelper = AppManager.Companion.v().databaseHelper;
                    if (currentHelper != null)
                        currentHelper.updateNotification(recentNotification.optString("timestamp"),
                                recentNotification.optString("pushtitlemsg"),
                                recentNotification.optString("pushsubtitlemsg"),
                                recentNotification.optString("adtitle"),
                                recentNotification.optString("adlinkurl"),
                                recentNotification.optString("imageurl"),
                                recentNotification.optString("actionPath"),
                                "",
                                "");
                }
                ActivityNotificationBinding activityNotificationBinding = binding;
                if (activityNotificationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    activityNotificationBinding = null;
                }
                activityNotificationBinding.emptyView.setVisibility(View.GONE);

                // The adapter reads the JSONArray directly and reports clicks back to this
                // activity.
                NotificationAdapter adapter = new NotificationAdapter(this, recentNotifications, this);
                // A fresh layout manager and adapter are set on every onStart, replacing the
                // previous list.
                activityNotificationBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                activityNotificationBinding.recyclerView.setAdapter(adapter);
                return;
            }
            ActivityNotificationBinding activityNotificationBinding = binding;
            if (activityNotificationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                activityNotificationBinding = null;
            }
            // Only the empty view is shown here, and any adapter set on an earlier start stays in
            // place.
            activityNotificationBinding.emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Any failure, including a bad record that throws JSONException, stops the refresh and
            // leaves the screen as it was.
            e.printStackTrace();
        }
    }

    public final void sendAction(String actionPath) {
        // Whitespace-only paths count as empty. For example, " " trims to "", so no progress bar
        // is shown and no request is sent.
        CharSequence trim = StringsKt.trim(actionPath);
        boolean hasAction = false;
        if (trim != null && trim.length() != 0) {
            hasAction = true;
        }
        if (!hasAction) {
            return;
        }
        ActivityNotificationBinding activityNotificationBinding = binding;
        if (activityNotificationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityNotificationBinding = null;
        }
        activityNotificationBinding.progressBar.setVisibility(View.VISIBLE);
        GenericAppControllerDTO genericAppControllerDTO = new GenericAppControllerDTO();
        genericAppControllerDTO.setAction(actionPath);
        // Stored before the request goes out, so responseHandler can read it when the reply
        // arrives.
        currentActionPath = actionPath;
        UserService userService = AppManager.Companion.v().userService;
        if (userService != null) {
            userService.sendRequest(this, genericAppControllerDTO);
        }
    }

    @Override
    public void responseHandler(String tag, int status, String message, Response response) {
        ActivityNotificationBinding activityNotificationBinding = binding;
        if (activityNotificationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityNotificationBinding = null;
        }
        // Hidden first for every response, whatever its code.
        activityNotificationBinding.progressBar.setVisibility(View.GONE);
        switch (status) {
            case 1:
            case 2:
                // For codes 1 and 2 on FEEDBACKEENDPOINTCHECK, message is shown in a dialog with an
                // OK button, and nothing opens.
                if (Intrinsics.areEqual(tag, "FEEDBACKEENDPOINTCHECK")) {
                    AppUtils.showMessage(this, message, getResources().getString(R.string.ok));
                    return;
                }
                return;
            case 0:
                if (Intrinsics.areEqual(tag, "FEEDBACKEENDPOINTCHECK")) {
                    try {
                        // The "url" field of the body is opened, with the third argument derived
                        // from currentActionPath by f_2.b0. A body that is not JSON or has no
                        // "url" is caught, printed, and nothing opens.
                        AppUtils.openWebPage(this,
                                new JSONObject(response != null ? (String) response.getBody() : null).getString("url"),
                                f_2.b0(currentActionPath),
                                false);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
