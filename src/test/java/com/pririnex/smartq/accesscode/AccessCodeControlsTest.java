/*
 * Covers three controls of the access-code screen against the local BackendServer: the country
 * picker, the support page, and the error panel with the language-code label. Before each test the
 * backend starts and the screen is built from the intent the launcher starts. The controller is
 * kept so a test can replay the lifecycle, and the backend stops after each test.
 */
package com.pririnex.smartq.accesscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.backendconstant.BackendConfig;
import com.pririnex.smartq.change_language.LocaleLanguageActivity;
import com.pririnex.smartq.database.PreferenceStore;
import com.pririnex.smartq.login.ChooseCountryActivity;
import com.pririnex.smartq.webutils.WebAppViewActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The access-code screen's controls that the older listeners serve. */
@RunWith(RobolectricTestRunner.class)
public class AccessCodeControlsTest {
    private BackendServer backend;
    private ActivityController<AccessCodeActivity> controller;
    private AccessCodeActivity screen;

    @Before
    public void openAccessCodeScreen() throws Exception {
        backend = AppDriver.startBackend();
        // Building from the launcher's intent creates the screen as a real start does, and the
        // kept controller allows the pause-stop-restart-resume replay below.
        controller = Robolectric.buildActivity(AccessCodeActivity.class, AppDriver.launch()).setup();
        screen = controller.get();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void countryPickedFromTheSearchedListIsStoredAndShownWhenTheScreenComesBack() throws Exception {
        AppDriver.tap(screen.mBinding.countryNameText);
        Intent next = AppDriver.nextStarted();
        assertTrue(next.getBooleanExtra("checkBaseURLCountry", false));
        ChooseCountryActivity picker = AppDriver.open(next);
        ListView list = picker.findViewById(R.id.countryList);
        // 33 is the full country list before any search.
        assertEquals(33, list.getCount());

        // The lowercase query with a leading space still narrows the list to one match, so the
        // search ignores that space and the case.
        picker.searchView.setQuery(" germ", false);
        assertEquals(1, list.getCount());
        assertEquals("\uD83C\uDDE9\uD83C\uDDEA Germany", list.getItemAtPosition(0));
        // Clicking the first row is expected to store the code DE and finish the picker.
        list.performItemClick(list.getChildAt(0), 0, 0);

        assertTrue(picker.isFinishing());
        assertEquals("DE", PreferenceStore.getCountryCode(screen));
        // The replay runs onRestart and onStart, where the screen is expected to read the stored
        // country back into its labels.
        controller.pause().stop().restart().resume();
        assertEquals("Germany", screen.mBinding.countryNameText.getText().toString());
        assertEquals("\uD83C\uDDE9\uD83C\uDDEA", screen.mBinding.countryFlagLabel.getText().toString());
    }

    @Test
    public void supportOpensTheServersSupportPage() throws Exception {
        AppDriver.tap(screen.mBinding.supportButton);
        // The overlay is checked right after the tap, while the support request is still pending.
        assertEquals(View.VISIBLE, screen.mBinding.loadingOverlay.getRoot().getVisibility());

        Intent page = AppDriver.nextStarted();
        assertEquals(WebAppViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BackendConfig.getBaseUrl() + "pages/support", page.getStringExtra("linkurl"));
        assertEquals("Support", page.getStringExtra("title"));
        // By the time the page intent has started, the overlay is expected to be hidden again.
        assertEquals(View.GONE, screen.mBinding.loadingOverlay.getRoot().getVisibility());
    }

    @Test
    public void messagePanelGoesOnATapAndTheLanguageCodeOpensTheLanguageList() throws Exception {
        screen.mBinding.accessCode.setText("NOPE");
        AppDriver.tap(screen.mBinding.submitButton);
        // An unknown code makes the app start a new access-code screen that carries the error, so
        // the test goes on with that instance.
        AccessCodeActivity again = AppDriver.open(AppDriver.nextStarted());
        assertEquals(View.VISIBLE, again.mBinding.errorContainer.getVisibility());

        AppDriver.tap(again.mBinding.errorContainer);
        assertEquals(View.GONE, again.mBinding.errorContainer.getVisibility());
        AppDriver.tap(again.mBinding.languageCodeText);
        assertEquals(LocaleLanguageActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // Opening the language list leaves the access-code screen running underneath.
        assertFalse(again.isFinishing());
    }
}
