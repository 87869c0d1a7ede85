/*
 * Exercises, under Robolectric, a date-picker dialog fragment and an ad-image fragment. The date
 * test shows the picker on a bare AppCompatActivity and checks that its label starts at today and
 * that no earlier date can be set. It then checks that the positive button keeps a chosen date in
 * the fragment's fields, while the negative button leaves them at today. The ad tests attach the
 * fragment with a URL argument: one waits for an image served by the local backend and checks a
 * pixel, and the other checks that an https address is recorded unchanged.
 */
package com.pririnex.smartq.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;

import java.util.Calendar;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The date picker dialog and the ad page. */
@RunWith(RobolectricTestRunner.class)
public class PickerAndAdTest {
    /**
     * Shared by the OK and Cancel cases: shows the picker, sets 7 March 2031, checks the label,
     * presses the given button and asserts the dialog closed; callers then read the outcome from
     * the fragment's year, month and day fields.
     */
    private static AlertDialog pick(AppCompatActivity host, DateTimePickerFragment picker, int button) {
        picker.show(host.getSupportFragmentManager(), null);
        // Idling lets the fragment transaction started by show() run, so getDialog() is non-null
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(2031, 2, 7);
        // DatePicker months are zero-based, so month 2 is March; the label pads the month to two
        // digits but not the day, giving "7-03-2031".
        assertEquals("7-03-2031", ((TextView) dialog.findViewById(R.id.date_time)).getText().toString());
        dialog.getButton(button).performClick();
        // Idling after the click lets the dismissal run before isShowing() is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void datePickerStartsTodayNoEarlierAndOkKeepsTheDateCancelDropsIt() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        Calendar today = Calendar.getInstance();
        DateTimePickerFragment picker = new DateTimePickerFragment();
        picker.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected label is built the same way (day unpadded, month plus one padded to two
        // digits, then year), e.g. 5 January 2030 gives "5-01-2030".
        assertEquals(today.get(Calendar.DAY_OF_MONTH) + "-" + String.format("%02d", today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.YEAR),
                ((TextView) picker.getDialog().findViewById(R.id.date_time)).getText().toString());
        DatePicker datePicker = picker.getDialog().findViewById(R.id.datePicker);
        // Setting 1 January 2000 and still reading the current year shows the picker's minimum
        // date is no earlier than today.
        datePicker.updateDate(2000, 0, 1);
        assertEquals(today.get(Calendar.YEAR), datePicker.getYear());
        picker.dismiss();

        DateTimePickerFragment kept = new DateTimePickerFragment();
        pick(host, kept, DialogInterface.BUTTON_POSITIVE);
        // Packs year, month and day into one number so one assertion checks all three; the month
        // stays zero-based as DatePicker gives it, so 2031, 2, 7 gives 20310207.
        assertEquals(2031 * 10000 + 2 * 100 + 7, kept.year * 10000 + kept.month * 100 + kept.day);
        DateTimePickerFragment dropped = new DateTimePickerFragment();
        pick(host, dropped, DialogInterface.BUTTON_NEGATIVE);
        // After Cancel the year and day are still today's, so the picked date was not written
        // back.
        assertEquals(today.get(Calendar.YEAR), dropped.year);
        assertEquals(today.get(Calendar.DAY_OF_MONTH), dropped.day);
    }

    @Test
    public void adPageShowsTheImageOfItsUrl() throws Exception {
        // The local backend serves the image; stopping it in finally keeps a failed assertion from
        // leaving it running.
        BackendServer backend = AppDriver.startBackend();
        try {
            AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
            AdImageFragment ad = new AdImageFragment();
            Bundle arguments = new Bundle();
            arguments.putString("adimageurl", backend.baseUrl() + "images/ad-banner.png");
            ad.setArguments(arguments);
            // commitNow attaches the fragment synchronously, so requireView() works on the next
            // line.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ad).commitNow();
            ImageView image = ad.requireView().findViewById(R.id.adimageview);
            // The image arrives asynchronously; waiting for a BitmapDrawable means a decoded
            // bitmap has been set.
            AppDriver.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
            // One pixel is compared with a fixed ARGB value, so a different or blank bitmap fails
            // the test.
            assertEquals(0xFF1565C0, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(8, 8));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void adPageTakesASecureAddressAsItIs() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        AdImageFragment ad = new AdImageFragment();
        Bundle arguments = new Bundle();
        // The assertion reads only the view tag, so it does not depend on anything answering at
        // this address.
        arguments.putString("adimageurl", "https://127.0.0.1:9/ad-banner.png");
        ad.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ad).commitNow();
        // The tag under R.id.image_url holds the address the fragment used; equality shows an
        // https address is passed on unchanged.
        assertEquals("https://127.0.0.1:9/ad-banner.png", ad.requireView().findViewById(R.id.adimageview).getTag(R.id.image_url));
    }
}
