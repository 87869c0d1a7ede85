/*
 * Checks where the splash screen sends each kind of launch. A fresh install goes to the
 * access-code screen, styled for the Time to Eat variant. A stored logged-in state goes to the
 * home dashboard with the caller's extra and set flags, and a VIEW link goes to the intent-auth
 * screen carrying the link. Routing also goes on after the notification permission request is
 * denied. Each test compares the component of the intent it gets back with the screen expected
 * next.
 */
package com.pririnex.smartq.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.accesscode.AccessCodeActivity;
import com.pririnex.smartq.home.HomeDashboardActivity;
import com.pririnex.smartq.intent_auth.IntentAuthActivity;
import com.pririnex.smartq.utils.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void freshInstallReachesTheAccessCodeScreenOfTheTimeToEatVariant() throws Exception {
        Intent next = AppDriver.launch();
        assertEquals(AccessCodeActivity.class.getName(), next.getComponent().getClassName());

        AccessCodeActivity screen = AppDriver.open(next);
        assertEquals("Welcome to Time to Eat", screen.mBinding.welcomeText.getText().toString());
        // The submit button's background is a GradientDrawable; its default fill colour must equal
        // the time_eat colour resource, and both sides are compared as ints.
        GradientDrawable submit = (GradientDrawable) screen.mBinding.submitButton.getBackground();
        assertEquals(ContextCompat.getColor(screen, R.color.time_eat), submit.getColor().getDefaultColor());
        assertEquals(View.VISIBLE, screen.mBinding.languageSelectionButton.getVisibility());
        assertEquals(View.VISIBLE, screen.mBinding.continueButton.getVisibility());
        // In this variant the country button is hidden while the language and continue buttons
        // show, and no error is shown on a first start.
        assertEquals(View.GONE, screen.mBinding.countryButton.getVisibility());
        assertEquals(View.GONE, screen.mBinding.errorContainer.getVisibility());
        assertEquals("Don't know the code? Help", screen.mBinding.helpButton.getText().toString());
    }

    @Test
    public void loggedInUserGoesHomeWithTheOrderStatusAskedFor() {
        // Storing "loggedin" under the "state" key of the app database before launch makes the
        // splash screen treat the user as signed in.
        AppManager.state.databaseHelper.setAppValue("state", "loggedin");

        Intent next = AppDriver.launch(new Intent(Intent.ACTION_MAIN).putExtra("showorderstatus", true));

        assertEquals(HomeDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("showorderstatus", false));
        // Compares the whole flag int, so the intent must carry exactly NEW_TASK and CLEAR_TOP and
        // no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }

    @Test
    public void linkThatOpenedTheAppGoesToTheSignInScreen() {
        Uri link = Uri.parse("https://order.example.com/qr-journey?code=T12");

        // The link travels as the intent's data, and the sign-in screen must receive it unchanged.
        Intent next = AppDriver.launch(new Intent(Intent.ACTION_VIEW, link));

        assertEquals(IntentAuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getData());
    }

    @Test
    public void notificationPermissionIsAskedAndTheAppGoesOnWhateverTheAnswer() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Idling the main looper runs the posted work, after which the permission request is
        // recorded on the activity's shadow.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        // Answers with PERMISSION_DENIED, using the request's own code and permissions; routing
        // must go on regardless of the answer.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccessCodeActivity.class.getName(), next.getComponent().getClassName());
    }
}
