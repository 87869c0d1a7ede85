/*
 * A composable merged under a short name: c is ui's RenderVectorGroup, in a restart group that its
 * restart lambda (lazy.n, variant 2) composes again.
 */
package kotlinx.coroutines;

import androidx.compose.foundation.lazy.n;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.vector.VectorGroup;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import java.util.Map;

public final class G {
    private G() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void c(VectorGroup group, Map configs, Composer composer, int changed, int defaults) {
        Composer restart = composer.startRestartGroup(0x56656347);
        VectorPainterKt.RenderVectorGroup(group, configs, restart, changed & 126, defaults);
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new n(group, configs, changed, defaults, 2));
        }
    }
}
