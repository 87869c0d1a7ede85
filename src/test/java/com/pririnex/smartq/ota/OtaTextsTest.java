/*
 * Tests of over-the-air texts. Picking a language fills BuildConfig.CURRENT_LANG_MAP, keyed by the
 * app's own texts, for screens opened afterwards. ViewTextChanger swaps texts in a view tree even
 * when they are styled or underlined. With the AnalyticsEvents shadow in place, texts that still
 * show the app's own wording appear among the un_translated_string events. The backend is started
 * per test, and the shared static event list is cleared first so no test sees another's events.
 */
package com.pririnex.smartq.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.impl.model.f_2;

import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.BuildConfig;
import com.pririnex.smartq.accesscode.AccessCodeActivity;
import com.pririnex.smartq.change_language.LanguagePickerTest;
import com.pririnex.smartq.change_language.LocaleLanguageActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class OtaTextsTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
        AnalyticsEvents.logged.clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void thePickedLanguagesTextsReplaceTheAppsOnTheScreensShownAfter() throws Exception {
        LocaleLanguageActivity picker = LanguagePickerTest.openFromAccessCodeScreen();
        // Before any pick, the map holds the default wording, here submit for the key Submit.
        assertEquals("submit", BuildConfig.CURRENT_LANG_MAP.get("Submit"));
        // Digits only, as a card's security code hint, are no text to translate.
        assertFalse(BuildConfig.CURRENT_LANG_MAP.containsKey("1234"));
        // Picking FR finishes the picker once the texts are in. A newly opened picker then shows
        // the French search hint, found by the framework's search_src_text id.
        AppDriver.tap(LanguagePickerTest.row(picker, "FR"));
        AppDriver.idleUntil(picker::isFinishing);

        LocaleLanguageActivity again = AppDriver.open(new Intent(picker, LocaleLanguageActivity.class));
        TextView box = again.searchView.findViewById(again.getResources().getIdentifier("search_src_text", "id", "android"));
        AppDriver.idleUntil(() -> "Rechercher…".equals(String.valueOf(box.getHint())));
        // A text of the app's own that the language does not have stays as it is.
        assertEquals("Submit", f_2.W("Submit"));
    }

    @Test
    public void styledAndUnderlinedTextsAreTranslatedToo() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes the language synchronously, so it is stored before OtaUpdateHelper.update
        // runs.
        app.getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit().putString("LANGUAGE", "de").commit();
        OtaUpdateHelper.update(app);
        SpannableString styled = new SpannableString("Navigate up");
        // A bold span covers only the last character, offsets 10 to 11 of the 11-character text.
        // The whole text is still expected to be replaced.
        styled.setSpan(new StyleSpan(Typeface.BOLD), 10, 11, 0);
        TextView bold = new TextView(app);
        bold.setText(styled);
        TextView underlined = new TextView(app);
        underlined.setText("Navigate up");
        underlined.setPaintFlags(underlined.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        LinearLayout screen = new LinearLayout(app);
        screen.addView(bold);
        screen.addView(underlined);

        // Translates the whole tree. The idle lets any work it posts to the main looper run before
        // the texts are checked.
        new ViewTextChanger().translateView(screen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Nach oben", bold.getText().toString());
        assertEquals("Nach oben", underlined.getText().toString());
    }

    @Test
    @Config(qualifiers = "fr", shadows = AnalyticsEvents.class, instrumentedPackages = "com.google.firebase.analytics")
    public void aScreensTextsThatStillReadAsTheAppsOwnAreLoggedUntranslated() throws Exception {
        AccessCodeActivity screen = AppDriver.open(AppDriver.launch());
        // Logging is awaited by polling for both the Submit label and the access code hint.
        // STRING_KEYS containing the hint marks it as one of the app's own texts.
        AppDriver.idleUntil(() -> AnalyticsEvents.untranslatedTexts().contains("Submit"));
        String hint = screen.mBinding.accessCode.getHint().toString();
        AppDriver.idleUntil(() -> AnalyticsEvents.untranslatedTexts().contains(hint));
        assertTrue(BuildConfig.STRING_KEYS.containsKey(hint));
    }

    @Test
    @Config(qualifiers = "cy", shadows = AnalyticsEvents.class, instrumentedPackages = "com.google.firebase.analytics")
    public void aLibraryTextTheDevicesLanguageLacksIsLoggedUntranslated() throws Exception {
        // The search box's hint is appcompat's, which has no Welsh; the app's own texts are not among them.
        LanguagePickerTest.openFromAccessCodeScreen();
        // Logged although STRING_KEYS lacks it, so untranslated logging also covers texts outside
        // the app's key list.
        AppDriver.idleUntil(() -> AnalyticsEvents.untranslatedTexts().contains("Search…"));
        assertFalse(BuildConfig.STRING_KEYS.containsKey("Search…"));
    }
}
