/*
 * Checks the two ways out of the cafe pass screen. The confirm button finishes it with result code
 * 100, and the back button finishes it with RESULT_CANCELED.
 */
package com.pririnex.smartq.chekout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CafePassTest {
    @Test
    public void confirmingThePassAnswers100AndGoingBackAnswersNothing() {
        CafePassActivity confirmed = Robolectric.buildActivity(CafePassActivity.class).setup().get();
        AppDriver.tap(confirmed.findViewById(R.id.confirmButton));
        assertTrue(confirmed.isFinishing());
        assertEquals(100, shadowOf(confirmed).getResultCode());

        // Uses a fresh activity, so the result read below cannot be the 100 set on the first one.
        CafePassActivity left = Robolectric.buildActivity(CafePassActivity.class).setup().get();
        AppDriver.tap(left.findViewById(R.id.backButton));
        assertTrue(left.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
    }
}
