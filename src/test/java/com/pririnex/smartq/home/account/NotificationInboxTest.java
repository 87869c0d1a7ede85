/*
 * Tests the notification inbox screen and the notification table of the app database against the
 * local backend. The first test stores one fresh notification and one 40 days old, opens the inbox
 * and checks that only the recent one is listed and marked read. It then taps that row and follows
 * the started web page activity to the address it loads. The second test checks that an order id
 * and status come back in the unread query's JSON. The third opens an empty inbox with an unknown
 * action path and checks that a dialog shows and nothing is started.
 */
package com.pririnex.smartq.home.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.database.AppDatabaseHelper;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.webutils.WebAppViewActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.BackendServer;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationInboxTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void inboxListsTheLastThirtyDaysMarksThemReadAndOpensAnActionsPage() throws Exception {
        AppDatabaseHelper database = AppManager.state.databaseHelper;
        // The sixth argument, feedback, is the action that the tapped row later resolves into the
        // backend's feedback page.
        database.insertNotification("Rate your lunch", "Tell us", "Feedback", "", "", "feedback", "", "");
        ContentValues old = new ContentValues();
        // Inserted straight into the table with a timestamp 40 days back (40 × 86,400,000 ms) in
        // yyyy-MM-dd HH:mm:ss form, so it falls outside the inbox's 30-day window.
        old.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - 40L * 86_400_000)));
        old.put("pushtitlemsg", "Old news");
        database.getWritableDatabase().insert("notifications", null, old);
        // Both rows count as unread before the inbox opens, so the unread query does not apply the
        // 30-day cut.
        assertEquals(2, database.getUnreadNotifications().length());

        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals(View.GONE, inbox.binding.emptyView.getVisibility());
        // Only the recent row is listed, and one unread row is left afterwards: opening the inbox
        // marks the listed row read while the old one stays unread.
        assertEquals(1, inbox.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(1, database.getUnreadNotifications().length());

        // Measuring and laying out by hand binds the first holder without scrolling.
        inbox.binding.recyclerView.measure(0, 0);
        inbox.binding.recyclerView.layout(0, 0, 1000, 1000);
        inbox.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Visible while the action's address is fetched and hidden once the page activity starts.
        assertEquals(View.VISIBLE, inbox.binding.progressBar.getVisibility());
        Intent page = AppDriver.nextStarted();
        assertEquals(View.GONE, inbox.binding.progressBar.getVisibility());
        assertEquals(backend.baseUrl() + "pages/feedback", page.getStringExtra("linkurl"));
        assertEquals("Feedback", page.getStringExtra("title"));
        WebAppViewActivity web = Robolectric.buildActivity(WebAppViewActivity.class, page).setup().get();
        // The web activity loads exactly the address from the intent extra.
        assertEquals(backend.baseUrl() + "pages/feedback", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void unreadNotificationsKeepTheirOrderIdAndStatusText() throws Exception {
        AppManager.state.databaseHelper.insertNotification("Order ready", "Pick it up", "", "", "", "", "ABZ123456", "ready");
        JSONObject unread = AppManager.state.databaseHelper.getUnreadNotifications().getJSONObject(0);
        // The seventh and eighth arguments come back under orderid and orderstatus.
        assertEquals("ABZ123456", unread.getString("orderid"));
        assertEquals("ready", unread.getString("orderstatus"));
    }

    @Test
    public void emptyInboxShowsItsEmptyViewAndAnUnknownActionTheServersMessage() throws Exception {
        // An action path with no matching page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("actionPath", "nope");
        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        // No notifications are stored, so the empty view shows.
        assertEquals(View.VISIBLE, inbox.binding.emptyView.getVisibility());
        AppDriver.idleUntil(() -> inbox.binding.progressBar.getVisibility() == View.GONE);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // After the dialog and a final idle nothing has been started, so an unresolved action
        // leaves the user on the inbox.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
