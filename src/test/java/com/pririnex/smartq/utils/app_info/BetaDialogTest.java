package com.pririnex.smartq.utils.app_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.backendconstant.BackendConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The beta password dialog, over a plain host screen until the Flutter host that opens it is built. */
@RunWith(RobolectricTestRunner.class)
public class BetaDialogTest {
    /** A host screen that hears when beta access is granted. */
    public static class Host extends AppCompatActivity implements AppInfoProvider {
        int granted;

        @Override
        public void onBetaAccessGranted() {
            granted++;
        }
    }

    private BetaInfoWindowDialog show(Host host) {
        BetaInfoWindowDialog dialog = new BetaInfoWindowDialog();
        dialog.setCancelable(false);
        dialog.show(host.getSupportFragmentManager(), "betaInfoDialogFragment");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void onlyTheRightPasswordStoresTheBetaSettingsAndTellsTheHost() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BetaInfoWindowDialog dialog = show(host);
        SharedPreferences beta = host.getSharedPreferences("beta_test", Context.MODE_PRIVATE);

        dialog.getBinding().passwordInput.setText("  ");
        AppDriver.tap(dialog.getBinding().submitButton);
        assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());
        dialog.getBinding().passwordInput.setText("guess");
        AppDriver.tap(dialog.getBinding().submitButton);
        assertEquals("You've entered wrong password!", ShadowToast.getTextOfLatestToast());
        assertFalse(beta.contains("debug_window_enabled"));
        assertEquals(0, host.granted);

        dialog.getBinding().passwordInput.setText("YOUR_BETA_PASSWORD");
        AppDriver.tap(dialog.getBinding().submitButton);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BackendConfig.getBaseUrl(), beta.getString("Base URL ", null));
        assertTrue(beta.getBoolean("debug_window_enabled", false));
        assertEquals(1, host.granted);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("betaInfoDialogFragment"));
    }

    @Test
    public void cancelClosesTheDialogAndStoresNothing() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BetaInfoWindowDialog dialog = show(host);

        AppDriver.tap(dialog.getBinding().cancelButton);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertNull(host.getSupportFragmentManager().findFragmentByTag("betaInfoDialogFragment"));
        assertFalse(host.getSharedPreferences("beta_test", Context.MODE_PRIVATE).contains("Base URL "));
        assertEquals(0, host.granted);
    }
}
