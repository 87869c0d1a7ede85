/*
 * The lifecycle helper that the app's code calls under a short name: W is a screen's lifecycleScope.
 * And three of Stripe's composables (not served), each an empty box in a restart group that its
 * restart lambda (J, kinds 13 to 15) composes again.
 */
package com.google.android.gms.dynamite;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.compose.animation.core.J;
import androidx.compose.runtime.Composer;
import com.stripe.android.uicore.EmptyContent;

public final class f_2 {
    private f_2() {
    }

    public static LifecycleCoroutineScope W(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static void w(com.stripe.android.paymentsheet.X1 viewModel, Composer composer, int changed) {
        EmptyContent.compose(composer, 0x5350000d, null, new J(changed, 13, viewModel));
    }

    public static void v(com.stripe.android.paymentsheet.j1 state, Composer composer, int changed) {
        EmptyContent.compose(composer, 0x5350000e, null, new J(changed, 14, state));
    }

    public static void z(com.stripe.android.paymentsheet.viewmodels.f_2 state, Composer composer, int changed) {
        EmptyContent.compose(composer, 0x5350000f, null, new J(changed, 15, state));
    }
}
