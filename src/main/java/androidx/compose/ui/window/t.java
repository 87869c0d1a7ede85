/*
 * Compose's DialogLayout under the short name the merged restart lambda (J, kind 6) uses: a composes the
 * content set on the dialog, in a restart group that J composes again.
 */
package androidx.compose.ui.window;

import androidx.compose.animation.core.J;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class t {
    private final Function2<? super Composer, ? super Integer, Unit> content;

    public t(Function2<? super Composer, ? super Integer, Unit> content) {
        this.content = content;
    }

    public void a(Composer composer, int changed) {
        Composer group = composer.startRestartGroup(0x44696c67);
        content.invoke(group, 0);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new J(changed, 6, this));
        }
    }
}
