/*
 * Binding adapters of the app's rows for texts: C shows a food's price, v0 a text that may be
 * missing; w0 shows or hides a view.
 */
package com.google.firebase.crashlytics.internal.model;

import android.widget.TextView;

import com.pririnex.smartq.models.menu.FoodItem;
import com.pririnex.smartq.theme.CustomTextView;

import java.util.Locale;

public final class Z {
    private Z() {
    }

    /** The food's price with two decimals; nothing for a food without one. */
    public static void C(CustomTextView view, FoodItem foodItem) {
        Double price = foodItem != null ? foodItem.getPrice() : null;
        view.setText(price != null ? String.format(Locale.getDefault(), "%.2f", price) : "");
    }

    /** Shows the view, or takes it out of the layout. */
    public static void w0(android.view.View view, boolean visible) {
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** The text, or nothing when it is missing. */
    public static void v0(TextView view, String text) {
        view.setText(text != null ? text : "");
    }
}
