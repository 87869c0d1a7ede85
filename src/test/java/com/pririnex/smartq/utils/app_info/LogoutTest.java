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
import com.pririnex.smartq.flutter_communication.FlutterCommunicationFragment;

import backend.BackendServer;

import io.flutter.embedding.engine.FlutterEngineCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    /** The Flutter home asks to log out, as its account page does. */
    private static void logOutFromTheHome() {
        Robolectric.buildActivity(FlutterCommunicationFragment.class,
                new Intent(RuntimeEnvironment.getApplication(), FlutterCommunicationFragment.class)).setup();
        FlutterEngineCache.getInstance().get("smartq_flutter_engine").getDartExecutor()
                .callFromDart("compass.pririnex.com", "logout", null);
    }

    @Test
    public void logoutEndsTheSessionAndTheAppStartsOverAtTheAccessCodeScreen() throws Exception {
        logOutFromTheHome();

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
        logOutFromTheHome();

        assertEquals(SplashScreenActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertEquals("init", app.databaseHelper.getAppState());
    }
}
