/*
 * Robolectric tests of signing in when the app is launched by a QR-journey link, by another app
 * passing a token in the data extra, or by some other link. The app first routes each launch to
 * IntentAuthActivity, which then talks to a local backend started per test. The tests check the
 * next started screen, the sign-in state kept in AppManager and preferences, the cart's menu, and
 * the error texts shown when the backend refuses a code or token. Results arrive asynchronously,
 * so several steps poll with idleUntil.
 */
package com.pririnex.smartq.intent_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.database.PreferenceStore;
import com.pririnex.smartq.flutter_communication.FlutterCommunicationFragment;
import com.pririnex.smartq.home.HomeDashboardActivity;
import com.pririnex.smartq.models.location.LocationDTO;
import com.pririnex.smartq.utils.AppManager;

import java.net.URLEncoder;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Signing in from a QR-journey link, a token handed over by another app, or a dynamic link. */
@RunWith(RobolectricTestRunner.class)
public class IntentAuthTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Launches the app with the intent and opens the sign-in screen that the splash routes to. */
    private IntentAuthActivity openFromLaunch(Intent launch) throws Exception {
        // Fails the test unless the launch routes to IntentAuthActivity before the screen is
        // opened.
        Intent next = AppDriver.launch(launch);
        assertEquals(IntentAuthActivity.class.getName(), next.getComponent().getClassName());
        return AppDriver.open(next);
    }

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /** The next screen the app starts, letting time pass for the screen's timers. */
    private static Intent nextStartedAsTimePasses() throws Exception {
        // A one-slot array lets the lambda store the intent it finds, since captured locals must
        // be effectively final. Each poll moves time on so the screen's timers can fire, and
        // polling stops at the first started screen.
        Intent[] next = new Intent[1];
        AppDriver.idleUntil(() -> {
            AppDriver.aMomentLater();
            return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    @Test
    public void qrJourneyLinkLogsTheGuestInWithTheCodesLocationAndMenu() throws Exception {
        // Code T12 is expected to sign in a dine-in guest at loc-harbour-campus and load a menu of
        // two dishes.
        openFromLaunch(link("https://order.example.com/qr-journey?code=T12"));

        Intent next = AppDriver.nextStarted();
        // the code's location runs its on-boarding flow in the Flutter UI
        assertEquals(FlutterCommunicationFragment.class.getName(), next.getComponent().getClassName());
        assertEquals("on_boarding_flow", next.getStringExtra("flow"));
        AppManager app = AppManager.state;
        assertEquals("T12", app.qrJourneyGuestLoginData.getQr());
        assertEquals("dine_in", app.qrJourneyGuestLoginData.getQrJourneyActionType());
        assertEquals("loc-harbour-campus", app.currentLocation.getLocationid());
        assertEquals(2, CartV2.instance.getMenuResponse().getMenu().size());
    }

    @Test
    public void qrScanWithASessionRunningStaysInItAtTheSameLocationAndStartsOverAtAnother() throws Exception {
        AppManager app = AppManager.state;
        // Already signed in at the location that T12 maps to, so the scan continues the running
        // session.
        app.databaseHelper.setAppValue("state", "loggedin");
        app.currentLocation = new LocationDTO("loc-harbour-campus", null);
        openFromLaunch(link("https://order.example.com/qr-journey?code=T12"));

        Intent same = AppDriver.nextStarted();
        assertEquals(HomeDashboardActivity.class.getName(), same.getComponent().getClassName());
        // No flow extra means the dashboard opens directly, and the state stays loggedin.
        assertNull(same.getStringExtra("flow"));
        assertEquals("loggedin", app.databaseHelper.getAppState());

        // R3 maps to another location, so the session starts over: the state goes back to init,
        // the location switches and the cart's menu is cleared.
        openFromLaunch(link("https://order.example.com/qr-journey?code=R3"));

        Intent other = AppDriver.nextStarted();
        assertEquals("on_boarding_flow", other.getStringExtra("flow"));
        assertEquals("init", app.databaseHelper.getAppState());
        assertEquals("loc-riverside-tower", app.currentLocation.getLocationid());
        assertNull(CartV2.instance.getMenuResponse());
    }

    /** Signs in with the token another app hands over, as the launcher's "data" extra. */
    private IntentAuthActivity signInWithToken(String location, String token) throws Exception {
        // The JSON is built by concatenation without escaping, so the values must contain no
        // quotes. It is then URL-encoded as UTF-8.
        String data = URLEncoder.encode("{\"location\":\"" + location + "\",\"token\":\"" + token + "\"}", "UTF-8");
        return openFromLaunch(new Intent(Intent.ACTION_MAIN).putExtra("data", data));
    }

    @Test
    public void tokenFromAnotherAppSignsInKeepsTheUserAndLocationAndTheNextStartGoesHome() throws Exception {
        // A valid token leads to the location's on-boarding flow, sets the signed-in user and
        // saves the location in preferences. The final launch with no extras then goes straight to
        // the dashboard.
        IntentAuthActivity screen = signInWithToken("loc-harbour-campus", "tk-7f3a91");

        Intent next = nextStartedAsTimePasses();
        // the location runs its on-boarding flow in the Flutter UI
        assertEquals(FlutterCommunicationFragment.class.getName(), next.getComponent().getClassName());
        assertEquals("on_boarding_flow", next.getStringExtra("flow"));
        assertEquals("Maya Lind", AppManager.state.user.getDisplayName());
        assertEquals("loc-harbour-campus", PreferenceStore.getSavedLocation(screen).getLocationid());
        assertEquals(View.GONE, screen.mBinding.errorText.getVisibility());
        assertEquals(HomeDashboardActivity.class.getName(), AppDriver.launch().getComponent().getClassName());
    }

    @Test
    public void refusedTokenOrCodeShowsTheServersMessageAndTheCloseButtonCloses() throws Exception {
        IntentAuthActivity token = signInWithToken("loc-harbour-campus", "stolen");
        // The backend's refusal message is shown as given, naming the location in one case and the
        // code in the other.
        AppDriver.idleUntil(() -> token.mBinding.errorText.getVisibility() == View.VISIBLE);
        assertEquals("This sign-in link is not valid for loc-harbour-campus", token.mBinding.errorText.getText().toString());

        IntentAuthActivity qr = openFromLaunch(link("https://order.example.com/qr-journey?code=ZZ9"));
        AppDriver.idleUntil(() -> qr.mBinding.errorText.getVisibility() == View.VISIBLE);
        assertEquals("The QR code ZZ9 is not known", qr.mBinding.errorText.getText().toString());
        assertEquals(View.VISIBLE, qr.mBinding.actionButton.getVisibility());
        // When a code is refused, the action button closes the screen.
        AppDriver.tap(qr.mBinding.actionButton);
        assertTrue(qr.isFinishing());
    }

    @Test
    public void linkThatIsNoQrJourneyIsRefusedAsInvalid() throws Exception {
        // A link without the qr-journey path shows a fixed message, and the screen stays open.
        IntentAuthActivity screen = openFromLaunch(link("https://order.example.com/welcome"));
        AppDriver.idleUntil(() -> screen.mBinding.errorText.getVisibility() == View.VISIBLE);

        assertEquals("Invalid URL or QR code", screen.mBinding.errorText.getText().toString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void nextStartAfterATokenSignInWhereManualLoginIsOffShowsTheLocationsHint() throws Exception {
        // At this location a token sign-in goes to the dashboard without on-boarding.
        signInWithToken("loc-riverside-tower", "tk-52c8d0");
        assertEquals(HomeDashboardActivity.class.getName(), nextStartedAsTimePasses().getComponent().getClassName());

        // A later plain launch is still routed to the sign-in screen. It shows the saved
        // location's hint in the token error view and hides the animation.
        IntentAuthActivity screen = openFromLaunch(new Intent(Intent.ACTION_MAIN));

        assertEquals(View.VISIBLE, screen.mBinding.tokenAuthErrorView.getVisibility());
        assertEquals("Please sign in through the Riverside portal", screen.mBinding.tokenAuthErrorText.getText().toString());
        assertEquals(View.GONE, screen.mBinding.lottieAnimation.getVisibility());
    }
}
