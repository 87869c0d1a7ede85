/*
 * QR-journey helpers: K0 takes the host of a scanned QR code, l0 puts the menu the code opens
 * into the cart, m0 starts an empty cart. v is a Stripe form text composable (Stripe's ui-core is
 * not served): it lays out an empty box with the field's modifier, in a restart group that its
 * restart lambda (androidx.compose.foundation.lazy.c_2, variant 1) composes again.
 */
package androidx.work.impl;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.lazy.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.TextStyle;

import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.models.menu.MenuResponse;

import kotlin.jvm.functions.Function1;

public final class D {
    private D() {
    }

    public static void K0(String host, Function1<Object, ?> callback) {
        callback.invoke(host);
    }

    public static void l0(MenuResponse menu) {
        CartV2.instance.setMenuResponse(menu);
    }

    public static void v(String text, boolean enabled, TextStyle style, com.stripe.android.uicore.elements.H element, int value,
            FocusRequester focusRequester, Modifier modifier, boolean showOptionalLabel, com.stripe.android.uicore.elements.I secondElement,
            String secondText, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(0x53747269);
        BoxKt.Box(modifier != null ? modifier : Modifier.Companion, group, 0);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new c_2(text, enabled, style, element, value, focusRequester, modifier, showOptionalLabel, secondElement,
                    secondText, changed));
        }
    }

    public static void m0() {
        CartV2.instance = new CartV2();
    }
}
