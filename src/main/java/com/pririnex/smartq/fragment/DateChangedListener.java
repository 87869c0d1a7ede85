/*
 * Keeps the date picker fragment's day, month and year as the user turns the picker, and shows the
 * date as d-MM-yyyy.
 */
package com.pririnex.smartq.fragment;

import android.widget.DatePicker;

public final class DateChangedListener implements DatePicker.OnDateChangedListener {

    public final DateTimePickerFragment fragment;

    public DateChangedListener(DateTimePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        fragment.year = year;
        fragment.month = monthOfYear;
        fragment.day = dayOfMonth;
        fragment.dateTimeView.setText(dayOfMonth + "-" + DateTimePickerFragment.formatTwoDigits(monthOfYear) + "-" + year);
    }
}
