/*
 * Robolectric tests of the bottom sheet that asks for the location when the food court chooser
 * opens under the location flow. open() puts a location with that flow on into AppManager's state,
 * starts the chooser and runs the main looper. sheet() then finds the sheet by its fragment tag,
 * and gives null once it has closed. One test allows the location and gets the nearby list; the
 * other goes on without it, and the sheet comes back after AppBootstrap.initialize unless the
 * remember box was ticked.
 */
package com.pririnex.smartq.home.choose_foodcourt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.pririnex.smartq.database.PreferenceStore;
import com.pririnex.smartq.fragment.LocationPermissionBottomSheetFragment;
import com.pririnex.smartq.models.dynamiclanding.Features;
import com.pririnex.smartq.models.dynamiclanding.GeneralSettings;
import com.pririnex.smartq.models.location.LocationDTO;
import com.pririnex.smartq.utils.AppBootstrap;
import com.pririnex.smartq.utils.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The location sheet of the food court chooser: allow the location, or go on without it. */
@RunWith(RobolectricTestRunner.class)
public class LocationPermissionTest {
    /** The chooser, at a location whose food court the user's position chooses (the location flow). */
    private static ChooseFoodCourtActivity open() {
        // The third Features flag turns the location flow on; it is set before setupActivity so
        // the chooser is created under it.
        AppManager.state.currentLocation = new LocationDTO("loc-harbour-campus", new GeneralSettings(null, new Features(false, null, true)));
        ChooseFoodCourtActivity screen = Robolectric.setupActivity(ChooseFoodCourtActivity.class);
        // Runs the work posted during setup, so the sheet is attached before a test looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static LocationPermissionBottomSheetFragment sheet(ChooseFoodCourtActivity screen) {
        return (LocationPermissionBottomSheetFragment) screen.getSupportFragmentManager().findFragmentByTag("location_permission");
    }

    @Test
    public void allowingTheLocationListsTheFoodCourtsNearby() {
        ChooseFoodCourtActivity screen = open();
        sheet(screen).getBinding().allowLocationButton.performClick();
        // The button's request is read back from the activity's shadow; its first permission must
        // be fine location.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // Granting in the shadow and then calling the result callback by hand, with the request's
        // own code, stands for the user's answer.
        shadowOf(screen).grantPermissions(request.requestedPermissions);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Food courts near you", screen.locationStatusText.getText().toString());
        assertNull(sheet(screen));
    }

    @Test
    public void goingOnWithoutTheLocationAsksAgainNextStartUnlessRemembered() {
        Context context = RuntimeEnvironment.getApplication();
        ChooseFoodCourtActivity screen = open();
        sheet(screen).getBinding().continueWithoutLocationButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("All food courts", screen.locationStatusText.getText().toString());
        assertNull(sheet(screen));
        // A second chooser opened in the same run does not ask again.
        assertNull(sheet(open()));

        // After this new initialize the sheet shows again, which the lookup on the next lines
        // needs.
        AppBootstrap.initialize(context);
        screen = open();
        sheet(screen).getBinding().rememberChoiceCheckBox.setChecked(true);
        sheet(screen).getBinding().continueWithoutLocationButton.performClick();
        // Ticking the box before going on stores the choice, so after the next initialize the
        // sheet stays away and all food courts are listed.
        assertTrue(PreferenceStore.getRememberLocationChoice(context));
        AppBootstrap.initialize(context);
        screen = open();
        assertNull(sheet(screen));
        assertEquals("All food courts", screen.locationStatusText.getText().toString());
    }
}
