/*
 * Builds the Flutter-hosting activity with a backend server running, then sends the
 * 'app_version_click' call through the cached Flutter engine, which opens the beta password dialog
 * as a fragment. Each test types into its password field and taps its buttons, checking toasts,
 * the 'beta_test' shared preferences, and whether the host finishes and starts itself again. The
 * accepted password is set on BackendConfig inside a test and reset to null after each one.
 */
package com.pririnex.smartq.utils.app_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.backendconstant.BackendConfig;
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
import org.robolectric.shadows.ShadowToast;

/** The beta password dialog, opened by the Flutter home's tap on the app version. */
@RunWith(RobolectricTestRunner.class)
public class BetaDialogTest {
    private BackendServer backend;
    private FlutterCommunicationFragment host;

    @Before
    public void openTheDialogFromTheHome() throws Exception {
        backend = AppDriver.startBackend();
        host = Robolectric.buildActivity(FlutterCommunicationFragment.class,
                new Intent(RuntimeEnvironment.getApplication(), FlutterCommunicationFragment.class)).setup().get();
        // The engine is found by its cache id and the call is delivered on the named channel as if
        // it came from Dart; idling lets the dialog fragment attach before a test looks for it.
        FlutterEngineCache.getInstance().get("smartq_flutter_engine").getDartExecutor()
                .callFromDart("compass.pririnex.com", "app_version_click", null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // BackendConfig's password is set through a static method, so it is cleared here to keep
        // one test's value out of the next.
        BackendConfig.setBetaPassword(null);
    }

    /**
     * Looked up by tag on every call, so it returns null once the fragment has been dismissed.
     */
    private BetaInfoWindowDialog dialog() {
        return (BetaInfoWindowDialog) host.getSupportFragmentManager().findFragmentByTag("betaInfoDialogFragment");
    }

    @Test
    public void onlyTheRightPasswordStoresTheBetaSettingsAndRestartsTheHome() {
        BetaInfoWindowDialog dialog = dialog();
        SharedPreferences beta = host.getSharedPreferences("beta_test", Context.MODE_PRIVATE);

        // Whitespace-only input counts as empty and gets the 'enter the password' toast; other
        // wrong text gets the wrong-password toast, and neither writes the debug flag nor finishes
        // the host.
        dialog.getBinding().passwordInput.setText("  ");
        AppDriver.tap(dialog.getBinding().submitButton);
        assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());
        dialog.getBinding().passwordInput.setText("guess");
        AppDriver.tap(dialog.getBinding().submitButton);
        assertEquals("You've entered wrong password!", ShadowToast.getTextOfLatestToast());
        assertFalse(beta.contains("debug_window_enabled"));
        assertFalse(host.isFinishing());

        // The matching password stores the base URL (under a key ending in a space) and the debug
        // flag, dismisses the dialog, and finishes the host while starting it again.
        BackendConfig.setBetaPassword("YOUR_BETA_PASSWORD");
        dialog.getBinding().passwordInput.setText("YOUR_BETA_PASSWORD");
        AppDriver.tap(dialog.getBinding().submitButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BackendConfig.getBaseUrl(), beta.getString("Base URL ", null));
        assertTrue(beta.getBoolean("debug_window_enabled", false));
        assertNull(dialog());
        assertTrue(host.isFinishing());
        assertEquals(FlutterCommunicationFragment.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAPasswordInTheSettingsNoneOpensTheBeta() {
        // With no password set in BackendConfig, even the text the first test accepts is rejected
        // and nothing is stored.
        dialog().getBinding().passwordInput.setText("YOUR_BETA_PASSWORD");
        AppDriver.tap(dialog().getBinding().submitButton);
        assertEquals("You've entered wrong password!", ShadowToast.getTextOfLatestToast());
        assertFalse(host.getSharedPreferences("beta_test", Context.MODE_PRIVATE).contains("debug_window_enabled"));
    }

    @Test
    public void cancelClosesTheDialogAndStoresNothing() {
        // Cancel only dismisses the dialog: no preference is written and the host keeps running.
        AppDriver.tap(dialog().getBinding().cancelButton);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(dialog());
        assertFalse(host.getSharedPreferences("beta_test", Context.MODE_PRIVATE).contains("Base URL "));
        assertFalse(host.isFinishing());
    }
}
