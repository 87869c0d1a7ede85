/*
 * Exercises the home screen's debug button and the debug window it opens, driving both through
 * AppDriver. The test first shows the button is absent until the "debug_window_enabled" flag in
 * the "beta_test" preferences is set. It then saves a new server address through the window and
 * turns the window off again. BackendConfig's base URL is static state that other tests also read,
 * so the test puts the starting value back at the end.
 */
package com.example.debug_window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.backendconstant.BackendConfig;
import com.pririnex.smartq.home.HomeDashboardActivity;
import com.pririnex.smartq.utils.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugWindowTest {
    private static HomeDashboardActivity openHome() throws Exception {
        // Marking the stored state as logged in makes the launch land on the home screen, and
        // AppDriver.open then builds whichever activity the launcher started.
        AppManager.state.databaseHelper.setAppValue("state", "loggedin");
        return AppDriver.open(AppDriver.launch());
    }

    @Test
    public void debugButtonOfTheHomeScreenOpensTheWindowThatSavesTheServerAddressAndTurnsItselfOff() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("beta_test", Context.MODE_PRIVATE);
        // The flag has not been written yet, so the home screen is expected to leave the debug
        // button out of its layout.
        assertNull(openHome().findViewById(R.id.debug_button_bg));
        prefs.edit().putBoolean("debug_window_enabled", true).apply();
        String started = BackendConfig.getBaseUrl();

        AppDriver.tap(openHome().findViewById(R.id.debug_button_bg));
        Intent next = AppDriver.nextStarted();
        DebugActivity debug = AppDriver.open(next);
        assertEquals(2, debug.binding.recyclerViewDebug.getAdapter().getItemCount());
        assertEquals(started, debug.baseUrlRow.edittextInfoView.getText().toString());
        // The surrounding spaces check that saving trims the address before storing it.
        debug.baseUrlRow.edittextInfoView.setText(" http://localhost:8181/ ");
        debug.binding.saveButton.performClick();
        // The stored key is "Base URL " with its trailing space, so a lookup without that space
        // returns the null default.
        assertEquals("http://localhost:8181/", prefs.getString("Base URL ", null));
        assertEquals("http://localhost:8181/", BackendConfig.getBaseUrl());
        assertTrue(debug.isFinishing());

        // Reopening from the same intent gives a fresh window that still reads the flag as true.
        DebugActivity again = AppDriver.open(next);
        again.binding.turnOffBetaButton.performClick();
        assertFalse(prefs.getBoolean("debug_window_enabled", true));
        assertEquals(View.GONE, again.binding.debugEnableParent.getVisibility());
        // After the window is turned off, saving this second address is expected to leave the base
        // URL at the 8181 value.
        again.baseUrlRow.edittextInfoView.setText("http://localhost:9191/");
        again.binding.saveButton.performClick();
        assertEquals("http://localhost:8181/", BackendConfig.getBaseUrl());
        // Restores the static base URL so later tests in the same JVM see the value they started
        // with.
        BackendConfig.setBaseUrl(started);
    }
}
