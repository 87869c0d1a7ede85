/*
 * Three of Stripe's composables (its SDK is not served) merged under a short name: each an empty
 * box in a restart group that its restart lambda (J, kind 17 and its default kind; lazy.n, variant
 * 8) composes again.
 */
package com.google.android.play.core.appupdate;

import androidx.compose.animation.core.J;
import androidx.compose.foundation.lazy.n;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.uicore.EmptyContent;

public final class b_2 {
    private b_2() {
    }

    public static void e(com.stripe.android.paymentsheet.verticalmode.L state, Composer composer, int changed) {
        EmptyContent.compose(composer, 0x53500011, null, new J(changed, 17, state));
    }

    public static void o(Integer value, Composer composer, int changed) {
        EmptyContent.compose(composer, 0x53500003, null, new J(changed, 3, value));
    }

    public static void b(com.stripe.android.paymentsheet.ui.l0 state, Modifier modifier, Composer composer, int changed, int defaults) {
        EmptyContent.compose(composer, 0x53510008, modifier, new n(state, modifier, changed, defaults, 8));
    }
}
