package com.pririnex.smartq.ota;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps the events the app logs to Firebase Analytics, which has no service to send them to here
 * (the class must be instrumented: instrumentedPackages "com.google.firebase.analytics").
 */
@Implements(FirebaseAnalytics.class)
public class AnalyticsEvents {
    /** Each event's name and parameters, in the order logged. */
    public static final List<Object[]> logged = new ArrayList<>();

    @Implementation
    protected void logEvent(String name, Bundle params) {
        synchronized (logged) {
            logged.add(new Object[]{name, params});
        }
    }

    /** The untranslated texts logged so far. */
    public static List<String> untranslatedTexts() {
        List<String> texts = new ArrayList<>();
        synchronized (logged) {
            for (Object[] event : logged) {
                if ("un_translated_string".equals(event[0])) {
                    texts.add(((Bundle) event[1]).getString(OtaAnalyticsKeys.UNTRANSLATED_TEXT));
                }
            }
        }
        return texts;
    }
}
