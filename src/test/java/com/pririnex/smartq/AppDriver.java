package com.pririnex.smartq;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pririnex.smartq.accesscode.AccessCodeActivity;
import com.pririnex.smartq.accesscode.LogActivity;
import com.pririnex.smartq.activities.SplashScreenActivity;
import com.pririnex.smartq.backendconstant.BackendConfig;
import com.pririnex.smartq.utils.AppManager;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Drives the app as its host does: the backend stand-in, the launcher activity, the screens it starts. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Starts the backend stand-in and points the app at it. */
    public static BackendServer startBackend() throws IOException {
        BackendServer backend = BackendServer.start();
        BackendConfig.setBaseUrl(backend.baseUrl());
        return backend;
    }

    /** Launches the launcher activity, the user having allowed notifications, and returns what it starts. */
    public static Intent launch() {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    /** Launches the launcher activity with the given intent, the user having allowed notifications. */
    public static Intent launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(SplashScreenActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Creates and shows the activity an intent starts. */
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The sign-in screen, as the access-code screen's "I have no access code" opens it. */
    public static ActivityController<LogActivity> signIn() throws Exception {
        AccessCodeActivity screen = open(launch());
        tap(screen.mBinding.secondaryButton);
        return Robolectric.buildActivity(LogActivity.class, nextStarted()).setup();
    }

    /** Lets a second pass, as between two taps of a user. */
    public static void aMomentLater() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    /** Taps a view as a user does, a moment after whatever came before. */
    public static void tap(View view) {
        aMomentLater();
        view.performClick();
    }

    /** Runs the main looper until the condition holds, waiting for the network on the way. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until every request sent through the user service has its answer. */
    public static void answered() throws InterruptedException {
        idleUntil(() -> AppManager.getInstance().userService.listeners.isEmpty());
    }

    /** The message of the dialog shown last, or null. */
    public static String alertMessage() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The next activity the app has started, after waiting for one. */
    public static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }
}
