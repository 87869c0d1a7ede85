/*
 * Composables merged under a short name: n is foundation's text field cursor handle, j one of
 * Stripe's (not served, an empty box); each in a restart group that its restart lambda (J, kinds 2
 * and 20) composes again.
 */
package com.bumptech.glide;

import androidx.compose.animation.core.J;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.stripe.android.uicore.EmptyContent;

public final class b_2 {
    private b_2() {
    }

    public static void n(TextFieldSelectionManager manager, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(0x54664368);
        CoreTextFieldKt.TextFieldCursorHandle(manager, group, changed & 14);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new J(changed, 2, manager));
        }
    }

    public static void j(com.stripe.android.ui.core.elements.M0 state, Composer composer, int changed) {
        EmptyContent.compose(composer, 0x53500014, null, new J(changed, 20, state));
    }
}
