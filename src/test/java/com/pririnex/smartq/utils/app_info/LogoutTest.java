package com.pririnex.smartq.utils.app_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.accesscode.AccessCodeActivity;
import com.pririnex.smartq.activities.SplashScreenActivity;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.utils.AppUtils;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging out: the LOGOUT request, whose answer ends the session here. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private BackendServer backend;
    private AppManager app;

    @Before
    public void logIn() throws Exception {
        backend = AppDriver.startBackend();
        app = AppManager.state;
        app.databaseHelper.setAppValue("state", "loggedin");
        app.location = "loc-harbour-campus";
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void logoutEndsTheSessionAndTheAppStartsOverAtTheAccessCodeScreen() throws Exception {
        AppUtils.logoutUser();

        Intent next = AppDriver.nextStarted();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("init", app.databaseHelper.getAppState());
        assertNull(app.location);
        assertEquals(AccessCodeActivity.class.getName(), AppDriver.launch(next).getComponent().getClassName());
    }

    @Test
    public void onlyTheLogoutAnswerLogsOutAndItDoesSoEvenWhenTheServerCannotBeReached() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        new LogoutResponseListener(application).responseHandler("LOCATION", 0, null, null);
        assertEquals("loggedin", app.databaseHelper.getAppState());
        assertNull(shadowOf(application).getNextStartedActivity());

        backend.stop();
        AppUtils.logoutUser();

        assertEquals(SplashScreenActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertEquals("init", app.databaseHelper.getAppState());
    }
}
