/*
 * The buttons of the date picker dialog: index 0 (Cancel) drops the date turned to and closes it;
 * any other index (OK) keeps the date in the fragment's fields and closes it.
 */
package com.pririnex.smartq.fragment;

import android.content.DialogInterface;

import java.util.Calendar;

public final class DateTimeDialogClickListener implements DialogInterface.OnClickListener {

    public final int index;
    public final DateTimePickerFragment fragment;

    public DateTimeDialogClickListener(DateTimePickerFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (index == 0) {
            Calendar today = Calendar.getInstance();
            fragment.year = today.get(Calendar.YEAR);
            fragment.month = today.get(Calendar.MONTH);
            fragment.day = today.get(Calendar.DAY_OF_MONTH);
        }
        dialog.dismiss();
    }
}
