/*
 * Compose's PopupLayout under the short name the merged restart lambda (J, kind 5) uses: a composes the
 * content set on the popup, in a restart group that J composes again.
 */
package androidx.compose.ui.window;

import androidx.compose.animation.core.J;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class o {
    private final Function2<? super Composer, ? super Integer, Unit> content;

    public o(Function2<? super Composer, ? super Integer, Unit> content) {
        this.content = content;
    }

    public void a(Composer composer, int changed) {
        Composer group = composer.startRestartGroup(0x506f7075);
        content.invoke(group, 0);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new J(changed, 5, this));
        }
    }
}
