/*
 * Over-the-air text: W gives the downloaded translation of an app text, found through the maps
 * that LanguageMapLoader fills (app text to string name, string name to translated text), or the
 * text itself when there is none; f0 does the same for a message of the server's shown on a screen;
 * b0 makes a text a title.
 * And composables merged here: n is Navigation's DialogHost, in a restart group that its restart
 * lambda (J, kind 7) composes again; r, C and t are Stripe's (not served), each an empty box in a
 * restart group that its restart lambda (J, kind 11; lazy.n, variants 3 and 10) composes again.
 */
package androidx.work.impl.model;

import android.content.Context;

import com.pririnex.smartq.BuildConfig;
import androidx.compose.animation.core.J;
import androidx.compose.runtime.Composer;
import com.stripe.android.uicore.EmptyContent;
import androidx.compose.foundation.lazy.n;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;
import kotlin.jvm.functions.Function1;

public final class f_2 {
    private f_2() {
    }

    public static String W(String text) {
        String name = BuildConfig.CURRENT_LANG_MAP.get(text);
        String translated = name == null ? null : BuildConfig.EN_MAP.get(name);
        return translated == null ? text : translated;
    }

    /** The text with its first letter in capitals, as a title ("feedback" gives "Feedback"). */
    public static String b0(String text) {
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(java.util.Locale.ROOT) + text.substring(1);
    }

    public static String f0(Context context, String text) {
        return W(text);
    }

    public static void n(DialogNavigator navigator, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(0x44696148);
        DialogHostKt.DialogHost(navigator, group, changed & 14);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new J(changed, 7, navigator));
        }
    }

    public static void r(Function1<?, ?> onAction, Composer composer, int changed) {
        EmptyContent.compose(composer, 0x5350000b, null, new J(changed, 11, onAction));
    }

    public static void C(com.stripe.android.customersheet.n0 state, Modifier modifier, Composer composer, int changed, int defaults) {
        EmptyContent.compose(composer, 0x53510003, modifier, new n(state, modifier, changed, defaults, 3));
    }

    public static void t(com.stripe.android.paymentsheet.verticalmode.b0 state, Modifier modifier, Composer composer, int changed, int defaults) {
        EmptyContent.compose(composer, 0x5351000a, modifier, new n(state, modifier, changed, defaults, 10));
    }
}
