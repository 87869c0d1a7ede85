/*
 * Binding adapters of the app's rows for texts: C shows a food's price, v0 a text that may be
 * missing; w0 shows or hides a view (GONE).
 * And Stripe's (not served): f, u, s and q are composables, each an empty box in a restart group
 * that its restart lambda (J, kinds 12, 18 and 21; lazy.n, variant 4) composes again; G gives the
 * primary button's state.
 */
package com.google.firebase.crashlytics.internal.model;

import android.view.View;
import android.widget.TextView;

import com.pririnex.smartq.models.menu.FoodItem;
import com.pririnex.smartq.theme.CustomTextView;

import java.util.Locale;
import androidx.compose.animation.core.J;
import androidx.compose.runtime.Composer;
import com.stripe.android.uicore.EmptyContent;
import androidx.compose.foundation.lazy.n;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import com.stripe.android.paymentsheet.ui.b1;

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

    public static void f(com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.o state, Composer composer, int changed) {
        EmptyContent.compose(composer, 0x5350000c, null, new J(changed, 12, state));
    }

    public static void u(com.stripe.android.paymentsheet.verticalmode.r0 state, Composer composer, int changed) {
        EmptyContent.compose(composer, 0x53500012, null, new J(changed, 18, state));
    }

    public static void s(com.stripe.android.ui.core.elements.q1 state, Composer composer, int changed) {
        EmptyContent.compose(composer, 0x53500015, null, new J(changed, 21, state));
    }

    public static void q(Modifier modifier, Function3<?, ?, ?, ?> content, Composer composer, int changed, int defaults) {
        EmptyContent.compose(composer, 0x53510004, modifier, new n(modifier, content, changed, defaults, 4));
    }

    /** The primary button's state while the screen lets it act (enabled), else none. */
    public static b1 G(boolean verticalMode, boolean enabled, b1 state) {
        return enabled ? state : null;
    }
}
