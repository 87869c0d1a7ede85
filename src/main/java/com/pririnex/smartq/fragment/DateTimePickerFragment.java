/*
 * A dialog fragment that lets the user pick a date no earlier than today. onCreateDialog fills the
 * year, month and day fields from the current clock, writes them to a text view, seeds the picker,
 * and wires the cancel and OK buttons to DateTimeDialogClickListener with indexes 0 and 1.
 * DateChangedListener and both click listeners receive this fragment, so they can read and update
 * its public fields and text view.
 */
package com.pririnex.smartq.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pririnex.compass.time.eat.R;

import java.util.Calendar;
import java.util.Date;

public class DateTimePickerFragment extends DialogFragment {

    public int year = 0, month = 0, day = 0;
    public TextView dateTimeView;

    public DateTimePickerFragment() {
        // Default empty constructor
    }

    /**
     * Adds one before padding, so it expects a zero-based Calendar month: 0 gives "01", 8 gives
     * "09" and 11 gives "12". Adding the char to a String concatenates; it does not do arithmetic.
     */
    public static String formatTwoDigits(int n) {
        n = n + 1;
        return n < 10 ? '0' + String.valueOf(n) : String.valueOf(n);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            // Failures from either call are swallowed, so attaching never throws from these calls.
            try {
                android.support.v4.media.f_2.B(context);
            } catch (Exception e) {
                try {
                    com.stripe.android.j_2.k(getTargetFragment());
                } catch (Exception ex) {
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_date_time_picker, null);

        //get current date time
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);

        dateTimeView = view.findViewById(R.id.date_time);
        // Only the month is padded, so day 7 with month index 2 shows "7-03-" followed by the
        // year.
        dateTimeView.setText(new StringBuilder().append(day).append("-")
                .append(formatTwoDigits(month)).append("-").append(year));

        //assign datepicker
        final DatePicker datePicker = view.findViewById(R.id.datePicker);
        // Setting the minimum to the current time keeps past dates from being picked.
        datePicker.setMinDate(System.currentTimeMillis());
        datePicker.init(year, month, day, new DateChangedListener(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setNegativeButton(android.R.string.cancel, new DateTimeDialogClickListener(this, 0));
        builder.setPositiveButton(android.R.string.ok, new DateTimeDialogClickListener(this, 1));
        return builder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
