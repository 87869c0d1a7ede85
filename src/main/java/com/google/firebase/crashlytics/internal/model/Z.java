/*
 * Binding adapters of the app's rows for texts: C shows a food's price, v0 a text that may be
 * missing; w0 shows or hides a view (GONE).
 */
package com.google.firebase.crashlytics.internal.model;

import android.view.View;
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

    /** The text, or nothing when it is missing. */
    public static void v0(TextView view, String text) {
        view.setText(text != null ? text : "");
    }

    /** Shows the view, or hides it taking no space. */
    public static void w0(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
