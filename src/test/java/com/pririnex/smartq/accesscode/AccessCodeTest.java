/*
 * Tests the access-code screen's main paths against the local BackendServer: a known code, an
 * unknown code, an unreachable server, the screen's buttons, the no-code route through the intro
 * and nearby food courts, a stored country and a blank entry. A fresh backend runs around each
 * test, and openAccessCodeScreen first asserts that the launcher started this screen. Results of
 * network calls are read only after AppDriver.nextStarted or idleUntil has run the main looper
 * until the app has acted.
 */
package com.pririnex.smartq.accesscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.database.PreferenceStore;
import com.pririnex.smartq.home.HomeDashboardActivity;
import com.pririnex.smartq.models.location.Country;
import com.pririnex.smartq.utils.AppManager;

import java.util.Locale;

import backend.BackendServer;

import com.pririnex.smartq.change_language.LocaleLanguageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccessCodeTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private AccessCodeActivity openAccessCodeScreen() throws Exception {
        Intent next = AppDriver.launch();
        assertEquals(AccessCodeActivity.class.getName(), next.getComponent().getClassName());
        return AppDriver.open(next);
    }

    @Test
    public void knownCodeStoresItsLocationAndGoesOnToTheNativeOnBoardingFlow() throws Exception {
        AccessCodeActivity screen = openAccessCodeScreen();
        // The code carries surrounding spaces, and the server is still expected to match it.
        screen.mBinding.accessCode.setText(" river7 ");
        AppDriver.tap(screen.mBinding.submitButton);

        // The overlay is read straight after the tap, before the looper has delivered the answer.
        assertEquals(View.VISIBLE, screen.mBinding.loadingOverlay.getRoot().getVisibility());
        Intent next = AppDriver.nextStarted();
        assertEquals(HomeDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("on_boarding_flow", next.getStringExtra("flow"));
        // The saved location id comes from the server's answer for this code and is stored before
        // the home screen starts.
        assertEquals("loc-riverside-tower", PreferenceStore.getSavedLocation(screen).getLocationid());
    }

    @Test
    public void unknownCodeBringsBackTheScreenWithTheServersMessageOnce() throws Exception {
        AccessCodeActivity screen = openAccessCodeScreen();
        screen.mBinding.accessCode.setText("NOPE");
        AppDriver.tap(screen.mBinding.submitButton);

        AccessCodeActivity again = AppDriver.open(AppDriver.nextStarted());
        assertEquals(View.VISIBLE, again.mBinding.errorContainer.getVisibility());
        assertEquals("The access code NOPE is not valid", again.mBinding.errorText.getText().toString());
        // The message is taken out of shared state once it is shown, so the third screen below
        // opens without it.
        assertNull(AppManager.state.errorMessage);
        AccessCodeActivity third = AppDriver.open(new Intent(again, AccessCodeActivity.class));
        assertEquals(View.GONE, third.mBinding.errorContainer.getVisibility());
    }

    @Test
    public void unreachableServerBringsBackTheScreenWithTheConnectionError() throws Exception {
        AccessCodeActivity screen = openAccessCodeScreen();
        // Stopping the server before submitting makes the request fail to connect, and the screen
        // shows the exception's text.
        backend.stop();
        screen.mBinding.accessCode.setText("TASTY24");
        AppDriver.tap(screen.mBinding.submitButton);

        AccessCodeActivity again = AppDriver.open(AppDriver.nextStarted());
        assertEquals(View.VISIBLE, again.mBinding.errorContainer.getVisibility());
        assertTrue(again.mBinding.errorText.getText().toString().contains("ConnectException"));
    }

    @Test
    public void screenButtonsOpenTheirScreens() throws Exception {
        AccessCodeActivity screen = openAccessCodeScreen();

        AppDriver.tap(screen.mBinding.languageSelectionButton);
        assertEquals(LocaleLanguageActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // The language list's companion is expected to hold this very screen as its caller.
        assertSame(screen, LocaleLanguageActivity.Companion.getCallbackActivity().get());
        Spanned help = (Spanned) screen.mBinding.helpButton.getText();
        // The span is clicked directly rather than through AppDriver.tap, so the clock is moved on
        // by hand the same way tap does it.
        AppDriver.aMomentLater();
        help.getSpans(0, help.length(), ClickableSpan.class)[0].onClick(screen.mBinding.helpButton);
        assertEquals(LogActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutACodeTheIntroComesOnceThenTheFoodCourtsNearbyAndTheOneChosenOpensTheHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The location permission and a simulated GPS location at 51.5, -0.12 give the dashboard a
        // point to look for nearby food courts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5);
        here.setLongitude(-0.12);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        AppDriver.tap(openAccessCodeScreen().mBinding.continueButton);
        JuicyIntroLeaf intro = AppDriver.open(AppDriver.nextStarted());
        AppDriver.tap(intro.findViewById(R.id.continueButton));
        JuicyDashboard dashboard = AppDriver.open(AppDriver.nextStarted());
        // The food courts come over the network, so the loop waits until the LiveData holds a
        // value.
        AppDriver.idleUntil(() -> dashboard.getViewModel().getFoodCourts().getValue() != null);
        RecyclerView list = dashboard.findViewById(R.id.foodCourtList);
        // One more idle lets the RecyclerView lay out its rows, so position 0 has a view holder.
        shadowOf(Looper.getMainLooper()).idle();
        TextView nearest = (TextView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Riverside Canteen", nearest.getText().toString());
        AppDriver.tap(nearest);
        assertEquals(HomeDashboardActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertEquals("fc-riverside", AppManager.state.selectedFoodCourtKey);

        // A second start without a code skips the intro and goes straight to the dashboard.
        AppDriver.tap(openAccessCodeScreen().mBinding.continueButton);
        assertEquals(JuicyDashboard.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void storedCountryIsShownWhenTheScreenComesBack() throws Exception {
        AccessCodeActivity screen = openAccessCodeScreen();
        PreferenceStore.saveCountry(screen, new Country("DE", "Germany"));

        // Calling onStart directly makes the screen read the stored country without replaying the
        // lifecycle.
        screen.onStart();

        assertEquals("\uD83C\uDDE9\uD83C\uDDEA", screen.mBinding.countryFlagLabel.getText().toString());
        // The expected name is Locale's display name for DE, so the check holds under any default
        // locale.
        assertEquals(new Locale("", "DE").getDisplayCountry(), screen.mBinding.countryNameText.getText().toString());
    }

    @Test
    public void blankCodeAsksForAValidInputWithoutSendingIt() throws Exception {
        AccessCodeActivity screen = openAccessCodeScreen();
        screen.mBinding.accessCode.setText("   ");
        AppDriver.tap(screen.mBinding.submitButton);

        // A code of only spaces is treated as empty: the toast shows, the field is cleared and the
        // loading overlay never appears.
        assertEquals("Please enter a valid input", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.mBinding.loadingOverlay.getRoot().getVisibility());
        assertTrue(screen.mBinding.accessCode.getText().toString().isEmpty());
    }
}
