package com.pririnex.smartq.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.accesscode.AccessCodeActivity;
import com.pririnex.smartq.database.PreferenceStore;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What every screen does as it comes and goes: the background time and the session's end. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {
    private static void appInFront(boolean front) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void screenBackAfterAShortBreakGoesOnAndAfterALongOneStartsTheAppOver() {
        Intent start = AppDriver.launch();
        ActivityController<AccessCodeActivity> screen = Robolectric.buildActivity(AccessCodeActivity.class, start).setup();
        Context app = RuntimeEnvironment.getApplication();

        appInFront(false);
        screen.pause().stop();
        long wentAway = PreferenceStore.getBackgroundTimestamp(app);
        assertTrue(wentAway > 0);
        appInFront(true);
        screen.restart().resume();
        assertEquals(0L, PreferenceStore.getBackgroundTimestamp(app));
        assertEquals(null, shadowOf(screen.get()).getNextStartedActivity());

        screen.pause().stop();
        assertEquals(0L, PreferenceStore.getBackgroundTimestamp(app));
        PreferenceStore.setBackgroundTimestamp(app, System.currentTimeMillis() - 31 * 60 * 1000L);
        screen.restart();

        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.get().isFinishing());
    }
}
