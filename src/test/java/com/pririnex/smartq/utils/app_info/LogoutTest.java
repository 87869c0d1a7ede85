/*
 * Puts the app in a logged-in state, then has the Flutter engine cached by the host activity send
 * logout calls, and checks that the stored state, location and user are cleared and that the
 * splash screen starts, leading on to the access code screen. The session-expired call carries a
 * message that the access code screen shows. A direct call to the logout response listener with
 * another request name shows that it acts only on the logout answer, and a run with the server
 * stopped shows that logout still completes.
 */
package com.pririnex.smartq.utils.app_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.accesscode.AccessCodeActivity;
import com.pririnex.smartq.activities.SplashScreenActivity;
import com.pririnex.smartq.models.User;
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
        // The stored state, location and user set here are what the logout checks later expect to
        // be cleared.
        app = AppManager.state;
        app.databaseHelper.setAppValue("state", "loggedin");
        app.location = "loc-harbour-campus";
        app.user = new User("u-1001", null, null, null, "Maya Lind");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The Flutter home asks to log out, as its account page does (or as it does when the session is no longer valid). */
    private static void logOutFromTheHome(String method, Object argument) {
        // Builds the host so its engine is in the cache before the call; the activity itself is
        // not kept.
        Robolectric.buildActivity(FlutterCommunicationFragment.class,
                new Intent(RuntimeEnvironment.getApplication(), FlutterCommunicationFragment.class)).setup();
        FlutterEngineCache.getInstance().get("smartq_flutter_engine").getDartExecutor()
                .callFromDart("compass.pririnex.com", method, argument);
    }

    @Test
    public void logoutEndsTheSessionAndTheAppStartsOverAtTheAccessCodeScreen() throws Exception {
        logOutFromTheHome("logout", null);

        // Logout starts the splash screen, and with the state back at 'init' the splash screen
        // goes on to the access code screen.
        Intent next = AppDriver.nextStarted();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("init", app.databaseHelper.getAppState());
        assertNull(app.location);
        assertNull(app.user);
        assertEquals(AccessCodeActivity.class.getName(), AppDriver.launch(next).getComponent().getClassName());
    }

    @Test
    public void sessionTheFlutterPagesFindInvalidEndsWithTheirMessageOnTheAccessCodeScreen() throws Exception {
        // The argument travels as the message and ends up in the access code screen's error area.
        logOutFromTheHome("invalid_session", "Your session has expired, please sign in again");

        AccessCodeActivity screen = AppDriver.open(AppDriver.launch(AppDriver.nextStarted()));
        assertEquals(View.VISIBLE, screen.mBinding.errorContainer.getVisibility());
        assertEquals("Your session has expired, please sign in again", screen.mBinding.errorText.getText().toString());
    }

    @Test
    public void onlyTheLogoutAnswerLogsOutAndItDoesSoEvenWhenTheServerCannotBeReached() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // An answer for the 'LOCATION' request leaves the state logged in and starts no activity.
        new LogoutResponseListener(application).responseHandler("LOCATION", 0, null, null);
        assertEquals("loggedin", app.databaseHelper.getAppState());
        assertNull(shadowOf(application).getNextStartedActivity());

        // Stopped before the call, so the logout request cannot reach the server; the session ends
        // all the same.
        backend.stop();
        logOutFromTheHome("logout", null);

        assertEquals(SplashScreenActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertEquals("init", app.databaseHelper.getAppState());
    }
}
