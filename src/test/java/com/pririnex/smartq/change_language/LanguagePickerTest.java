/*
 * Drives the language list opened from the access-code screen, with a local backend started before
 * each test and stopped after it. openFromAccessCodeScreen reaches the list as a user would. row,
 * text and checked read the rows the RecyclerView has laid out, by their trailing "(ID)" label and
 * by whether the check mark is visible. The tests check two things. Picking a language stores its
 * code and brings the access-code screen back in that language. A stored regional code is found by
 * search and shown checked, while English is not.
 */
package com.pririnex.smartq.change_language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.accesscode.AccessCodeActivity;
import com.pririnex.smartq.database.PreferenceStore;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguagePickerTest {
    /**
     * Set in startBackend and stopped in stopBackend, so each test gets its own backend.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The language list, opened from the access-code screen's language entry. */
    public static LocaleLanguageActivity openFromAccessCodeScreen() throws Exception {
        AccessCodeActivity screen = AppDriver.open(AppDriver.launch());
        AppDriver.tap(screen.mBinding.languageSelectionButton);
        Intent next = AppDriver.nextStarted();
        assertEquals(LocaleLanguageActivity.class.getName(), next.getComponent().getClassName());
        return AppDriver.open(next);
    }

    /** The shown row whose text ends with the id, as "(FR)". */
    public static View row(LocaleLanguageActivity picker, String id) {
        RecyclerView list = picker.findViewById(R.id.languageList);
        // Only children currently laid out are scanned, so a row scrolled off screen is not found
        // and the AssertionError is raised.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matches on the suffix as given: id "FR" finds "French - français  (FR)", but "fr"
            // would not.
            if (text(row).endsWith("(" + id + ")")) {
                return row;
            }
        }
        throw new AssertionError("no row " + id);
    }

    static String text(View row) {
        return ((TextView) row.findViewById(R.id.languageName)).getText().toString();
    }

    static boolean checked(View row) {
        return row.findViewById(R.id.checkMark).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pickingALanguageStoresItAndTheAccessCodeScreenComesBackInIt() throws Exception {
        LocaleLanguageActivity picker = openFromAccessCodeScreen();
        // Keeps the access-code screen the picker will call back, so a later check can tell
        // whether it was replaced.
        AccessCodeActivity opener = (AccessCodeActivity) LocaleLanguageActivity.Companion.getCallbackActivity().get();
        assertEquals("English - English  (EN)", text(row(picker, "EN")));
        assertTrue(checked(row(picker, "EN")));
        View french = row(picker, "FR");
        assertEquals("French - français  (FR)", text(french));
        assertEquals(View.GONE, french.findViewById(R.id.checkMark).getVisibility());

        AppDriver.tap(french);
        // Waits until the picker's callback activity is a different object from the opener, which
        // shows the access-code screen was created again.
        AppDriver.idleUntil(() -> LocaleLanguageActivity.Companion.getCallbackActivity().get() != opener);

        assertEquals("fr", PreferenceStore.getLanguage(picker));
        assertTrue(picker.isFinishing());
        AccessCodeActivity again = (AccessCodeActivity) LocaleLanguageActivity.Companion.getCallbackActivity().get();
        assertNotSame(opener, again);
        // The code is stored in lower case as "fr" but shown in upper case as "FR" on the new
        // access-code screen.
        assertEquals("FR", again.mBinding.languageCodeText.getText().toString());
    }

    @Test
    public void aRegionalLanguageIsShownWithItsRegionAndCheckedWhenStored() throws Exception {
        // Writes the stored language straight into the "LANGUAGE" preferences file, under the key
        // "LANGUAGE". commit makes the write finish before the screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit()
                .putString("LANGUAGE", "zh-HK").commit();
        LocaleLanguageActivity picker = openFromAccessCodeScreen();
        // The query "zh-hk" is lower case while the row's label ends in "(ZH-HK)", yet exactly one
        // row is expected to match.
        picker.searchView.setQuery("zh-hk", false);
        AppDriver.idleUntil(() -> true);
        assertEquals(1, picker.adapter.getItemCount());

        View chinese = row(picker, "ZH-HK");
        assertTrue(text(chinese).startsWith("Chinese - "));
        assertTrue(checked(chinese));
        // Clearing the search brings the full list back; with zh-HK stored, the English row shows
        // no check mark.
        picker.searchView.setQuery("", false);
        AppDriver.idleUntil(() -> true);
        assertEquals(View.GONE, row(picker, "EN").findViewById(R.id.checkMark).getVisibility());
    }
}
