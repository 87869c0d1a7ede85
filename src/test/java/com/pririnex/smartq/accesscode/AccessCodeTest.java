package com.pririnex.smartq.accesscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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
    public void unreachableServerBringsBackTheScreenWithTheConnectionError() throws Exception {
        AccessCodeActivity screen = openAccessCodeScreen();
        backend.stop();
        screen.mBinding.accessCode.setText("TASTY24");
        AppDriver.tap(screen.mBinding.submitButton);

        AccessCodeActivity again = AppDriver.open(AppDriver.nextStarted());
        assertEquals(View.VISIBLE, again.mBinding.errorContainer.getVisibility());
        assertTrue(again.mBinding.errorText.getText().toString().contains("ConnectException"));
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
