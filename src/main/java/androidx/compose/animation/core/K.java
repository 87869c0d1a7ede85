/*
 * InfiniteTransition under the short name its merged lambdas use: a holds its animations (F), b
 * says one of them changed. a(Composer, int) is its run composable: while an animation runs or one
 * changed, it keeps the frame loop (I) going; its restart lambda is J, kind 0.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;

public final class K {
    public final ArrayList<F> a = new ArrayList<>();
    public final MutableState<Boolean> b = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState<Boolean> running = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
    /** The frame time the play time counts from; Long.MIN_VALUE until the first frame. */
    public long startTimeNanos = Long.MIN_VALUE;

    public void a(Composer composer, int changed) {
        Composer group = composer.startRestartGroup(0x496e6654);
        Object toolingOverride = group.rememberedValue();
        if (toolingOverride == Composer.Companion.getEmpty()) {
            toolingOverride = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            group.updateRememberedValue(toolingOverride);
        }
        if (running.getValue() || b.getValue()) {
            group.startReplaceGroup(1);
            EffectsKt.LaunchedEffect(this, new I((MutableState) toolingOverride, this), group, 0);
            group.endReplaceGroup();
        } else {
            group.startReplaceGroup(2);
            group.endReplaceGroup();
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new J(changed, 0, this));
        }
    }

    /** Moves every unfinished animation to the play time; the transition runs while one is unfinished. */
    public void onFrame(long playTimeNanos) {
        boolean allFinished = true;
        for (F animation : a) {
            if (!animation.f) {
                animation.onPlayTimeChanged(playTimeNanos);
            }
            if (!animation.f) {
                allFinished = false;
            }
        }
        running.setValue(!allFinished);
    }
}
