/*
 * Checks behaviour that screens share, run under Robolectric: the action bar's up arrow finishes
 * the screen, and the time the app went to the background is stored on stop and judged on restart.
 * appInFront rewrites the shadow ActivityManager's process list so the app's own process reads as
 * foreground or cached. It must be called before the lifecycle step whose outcome depends on it.
 * The second test steps an ActivityController through pause, stop, restart and resume, and reads
 * the stored timestamp through PreferenceStore between steps.
 */
package com.pririnex.smartq.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.ActionBar;

import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.accesscode.AccessCodeActivity;
import com.pririnex.smartq.database.PreferenceStore;
import com.pririnex.smartq.login.ChooseCountryActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What every screen does: the action bar's back arrow, the background time and the session's end. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {
    /**
     * Replaces the whole process list with one entry named after the app's package, so a lookup of
     * this process's importance finds only FOREGROUND or CACHED.
     */
    private static void appInFront(boolean front) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void actionBarBackArrowClosesTheScreen() throws Exception {
        // Reaches the country picker as a user would: launch, open the access-code screen, tap the
        // country name, then open the activity that tap started.
        AccessCodeActivity accessCode = AppDriver.open(AppDriver.launch());
        AppDriver.tap(accessCode.mBinding.countryNameText);
        ChooseCountryActivity picker = AppDriver.open(AppDriver.nextStarted());

        ActionBar actionBar = picker.getSupportActionBar();
        // Bitwise check on the display options: it passes when the DISPLAY_HOME_AS_UP bit is set,
        // whatever the other bits are.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Robolectric delivers android.R.id.home as a menu item selection, which is the id a press
        // on the up arrow produces.
        shadowOf(picker).clickMenuItem(android.R.id.home);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void screenBackAfterAShortBreakGoesOnAndAfterALongOneStartsTheAppOver() {
        Intent start = AppDriver.launch();
        ActivityController<AccessCodeActivity> screen = Robolectric.buildActivity(AccessCodeActivity.class, start).setup();
        Context app = RuntimeEnvironment.getApplication();

        // The process is marked cached before stopping, so the stop counts as going to the
        // background and a timestamp above zero is stored.
        appInFront(false);
        screen.pause().stop();
        long wentAway = PreferenceStore.getBackgroundTimestamp(app);
        assertTrue(wentAway > 0);
        // The app is back in front right after the stop, so the break is short: resuming clears
        // the timestamp to 0 and starts no other screen.
        appInFront(true);
        screen.restart().resume();
        assertEquals(0L, PreferenceStore.getBackgroundTimestamp(app));
        assertEquals(null, shadowOf(screen.get()).getNextStartedActivity());

        // A stop while the process still reports foreground importance leaves the timestamp at 0.
        screen.pause().stop();
        assertEquals(0L, PreferenceStore.getBackgroundTimestamp(app));
        // Writes a timestamp 31 minutes back, 31 × 60 × 1000 = 1,860,000 ms before now, so the
        // restart sees a long break.
        PreferenceStore.setBackgroundTimestamp(app, System.currentTimeMillis() - 31 * 60 * 1000L);
        screen.restart();

        // After a long break the splash screen is started and the current screen finishes, so the
        // app begins again from its entry point.
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.get().isFinishing());
    }
}
