package com.example.debug_window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.pririnex.smartq.backendconstant.BackendConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugWindowTest {
    @Test
    public void debugWindowSavesTheServerAddressWhileOnAndTurnsItselfOff() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("beta_test", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("debug_window_enabled", true).apply();
        String started = BackendConfig.getBaseUrl();

        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        assertEquals(2, debug.binding.recyclerViewDebug.getAdapter().getItemCount());
        assertEquals(started, debug.baseUrlRow.edittextInfoView.getText().toString());
        debug.baseUrlRow.edittextInfoView.setText(" http://localhost:8181/ ");
        debug.binding.saveButton.performClick();
        assertEquals("http://localhost:8181/", prefs.getString("Base URL ", null));
        assertEquals("http://localhost:8181/", BackendConfig.getBaseUrl());
        assertTrue(debug.isFinishing());

        DebugActivity again = Robolectric.buildActivity(DebugActivity.class).setup().get();
        again.binding.turnOffBetaButton.performClick();
        assertFalse(prefs.getBoolean("debug_window_enabled", true));
        assertEquals(View.GONE, again.binding.debugEnableParent.getVisibility());
        again.baseUrlRow.edittextInfoView.setText("http://localhost:9191/");
        again.binding.saveButton.performClick();
        assertEquals("http://localhost:8181/", BackendConfig.getBaseUrl());
        BackendConfig.setBaseUrl(started);
    }
}
