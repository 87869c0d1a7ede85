/*
 * A base activity that ties each screen into shared app state: it chooses the base context, makes
 * itself the UserService journey listener when started, and tracks time spent in the background
 * through PreferenceStore. The background timestamp is set to the current time in onStop only when
 * the whole app has gone to the background. It is reset to 0 on create, on destroy and on any
 * start whose session is still valid. An expired session on start is handed to
 * AppUtils.onSessionExpired instead.
 */
package com.pririnex.smartq.activities;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.J;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.connectionmanager.UserService;
import com.pririnex.smartq.database.PreferenceStore;
import com.pririnex.smartq.ota.OtaContextWrapper;
import com.pririnex.smartq.payment.PaymentWebViewActivity;
import com.pririnex.smartq.payment.SodexoPaymentWebViewActivity;
import com.pririnex.smartq.qr_journey.QrJourneyListener;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.utils.AppUtils;
import com.pririnex.smartq.webutils.WebAppViewActivity;


import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public class BaseAppActivity extends AppCompatActivity implements QrJourneyListener {
    public J statusReceiver;

    @Override
    public final void attachBaseContext(Context context) {
        // Payment and web-app screens keep the unwrapped context. Every other subclass gets an
        // OtaContextWrapper built with AppMaterialTheme.
        if ((this instanceof PaymentWebViewActivity)
                || (this instanceof SodexoPaymentWebViewActivity)
                || (this instanceof WebAppViewActivity)) {
            super.attachBaseContext(context);
        } else {
            super.attachBaseContext(new OtaContextWrapper(context, R.style.AppMaterialTheme));
        }
    }

    @Override
    public final void markSessionRefreshed() {
        AppManager.Companion.getInstance().sessionRefreshEvent.postValue(true);
    }

    /**
     * Does nothing here; subclasses that need the extras map override it.
     */
    public void onExtrasReceived(HashMap map) {

    }

    public final void setupBackNavigation() {
        // getSupportActionBar returns null on screens without an action bar, so each call is
        // guarded. Any exception is printed and swallowed, so this setup never stops the caller.
        try {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeActionContentDescription(getString(R.string.desc_go_back));
            }
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            if (actionBar != null) {
                actionBar.setHomeButtonEnabled(true);
            }
            Drawable backArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_24dp);
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(backArrow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void registerStatusReceiver() {
        try {
            // Listens for the local broadcast action NOTIFICAITION_BASE_STATUS, which senders must
            // spell exactly as written here. Any failure to register is ignored.
            statusReceiver = new J(this);
            LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, new IntentFilter("NOTIFICAITION_BASE_STATUS"));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceStore.setBackgroundTimestamp(this, 0L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PreferenceStore.setBackgroundTimestamp(this, 0L);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // The action-bar home button, enabled for back navigation, closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        UserService userService = AppManager.Companion.getInstance().userService;
        if (userService != null) {
            // The listener is cleared and then set to this activity, so the most recently started
            // screen receives QR journey callbacks.
            userService.journeyListener = null;
        }

        userService = AppManager.Companion.getInstance().userService;
        if (userService != null) {
            userService.journeyListener = this;
        }

        if (AppUtils.isSessionExpired(this)) {
            AppUtils.onSessionExpired(this);
        } else {
                PreferenceStore.setBackgroundTimestamp(this, 0L);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (AppUtils.isAppInBackground(this)) {
                PreferenceStore.setBackgroundTimestamp(this, System.currentTimeMillis());
        } else {
                PreferenceStore.setBackgroundTimestamp(this, 0L);
        }
    }
}
