/*
 * Compose helpers the app's compiled code calls under a short name: F is snapshotFlow, o makes a
 * composable lambda (composableLambdaInstance), and c is ui's RenderVectorGroup, in a restart group
 * that its restart lambda (lazy.n, variant 2) composes again.
 */
package kotlinx.coroutines;

import androidx.compose.foundation.lazy.n;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.VectorGroup;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class G {
    private G() {
    }

    public static <T> Flow<T> F(Function0<? extends T> block) {
        return SnapshotStateKt.snapshotFlow(block);
    }

    public static ComposableLambda o(int key, Object block, boolean tracked) {
        return ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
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
