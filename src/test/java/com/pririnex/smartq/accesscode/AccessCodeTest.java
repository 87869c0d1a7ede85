package com.pririnex.smartq.accesscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.database.PreferenceStore;
import com.pririnex.smartq.home.HomeDashboardActivity;
import com.pririnex.smartq.utils.AppManager;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
    public void freshInstallStartsOnTheAccessCodeScreenOfTheTimeToEatVariant() throws Exception {
        AccessCodeActivity screen = openAccessCodeScreen();

        assertEquals("Welcome to Time to Eat", screen.mBinding.welcomeText.getText().toString());
        GradientDrawable submit = (GradientDrawable) screen.mBinding.submitButton.getBackground();
        assertEquals(ContextCompat.getColor(screen, R.color.time_eat), submit.getColor().getDefaultColor());
        assertEquals(View.VISIBLE, screen.mBinding.languageSelectionButton.getVisibility());
        assertEquals(View.VISIBLE, screen.mBinding.continueButton.getVisibility());
        assertEquals(View.GONE, screen.mBinding.countryButton.getVisibility());
        assertEquals(View.GONE, screen.mBinding.errorContainer.getVisibility());
        assertEquals("Don't know the code? Help", screen.mBinding.helpButton.getText().toString());
    }

    @Test
    public void knownCodeStoresItsLocationAndGoesOnToTheOnBoardingFlow() throws Exception {
        AccessCodeActivity screen = openAccessCodeScreen();
        screen.mBinding.accessCode.setText(" tasty24 ");
        AppDriver.tap(screen.mBinding.submitButton);

        assertEquals(View.VISIBLE, screen.mBinding.loadingOverlay.getRoot().getVisibility());
        Intent next = AppDriver.nextStarted();
        assertEquals(HomeDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("on_boarding_flow", next.getStringExtra("flow"));
        assertEquals("loc-harbour-campus", PreferenceStore.getSavedLocation(screen).getLocationid());
    }

    @Test
    public void unknownCodeBringsBackTheScreenWithTheServersMessageOnce() throws Exception {
        AccessCodeActivity screen = openAccessCodeScreen();
        screen.mBinding.accessCode.setText("NOPE");
        AppDriver.tap(screen.mBinding.submitButton);

        AccessCodeActivity again = AppDriver.open(AppDriver.nextStarted());
        assertEquals(View.VISIBLE, again.mBinding.errorContainer.getVisibility());
        assertEquals("The access code NOPE is not valid", again.mBinding.errorText.getText().toString());
        assertNull(AppManager.state.errorMessage);
        AccessCodeActivity third = AppDriver.open(new Intent(again, AccessCodeActivity.class));
        assertEquals(View.GONE, third.mBinding.errorContainer.getVisibility());
    }

    @Test
    public void blankCodeAsksForAValidInputWithoutSendingIt() throws Exception {
        AccessCodeActivity screen = openAccessCodeScreen();
        screen.mBinding.accessCode.setText("   ");
        AppDriver.tap(screen.mBinding.submitButton);

        assertEquals("Please enter a valid input", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.mBinding.loadingOverlay.getRoot().getVisibility());
        assertTrue(screen.mBinding.accessCode.getText().toString().isEmpty());
    }
}
