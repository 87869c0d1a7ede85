/*
 * Helpers merged under a short name: l trims a typed text of its surrounding spaces.
 * And g, one of Stripe's composables (not served): an empty box in a restart group that its
 * restart lambda (J, kind 22) composes again.
 */
package androidx.camera.core.impl.utils.executor;

import androidx.compose.animation.core.J;
import androidx.compose.runtime.Composer;
import com.stripe.android.uicore.EmptyContent;

public final class h_2 {
    private h_2() {
    }

    public static String l(String text) {
        return text.trim();
    }

    public static void g(com.stripe.android.uicore.elements.r0 state, Composer composer, int changed) {
        EmptyContent.compose(composer, 0x53500016, null, new J(changed, 22, state));
    }
}
