/*
 * A composable merged under a short name: d is foundation's lazy list (LazyList), in a restart
 * group that the list's restart lambda (androidx.compose.foundation.lazy.q) composes again.
 */
package kotlin.jvm.internal;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.q;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * Holds one static composable entry point and no state, and the private constructor stops it from
 * being instantiated.
 */
public final class j_2 {
    private j_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void d(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout, boolean isVertical,
            FlingBehavior flingBehavior, boolean userScrollEnabled, int beyondBoundsItemCount, Alignment.Horizontal horizontalAlignment,
            Arrangement.Vertical verticalArrangement, Alignment.Vertical verticalAlignment, Arrangement.Horizontal horizontalArrangement,
            Function1 content, Composer composer, int changed, int changed1, int changed2) {
        // The group key is a fixed constant, so the runtime can match this group across
        // recompositions. Everything the list composes goes through the Composer returned here.
        Composer group = composer.startRestartGroup(0x4c617a79);
        // Every argument and the three changed bitmasks pass through untouched. The callee gets
        // the group's Composer rather than the caller's, which keeps its slots inside this restart
        // group.
        LazyListKt.LazyList(modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled, beyondBoundsItemCount,
                horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement, content, group, changed, changed1, changed2);
        // endRestartGroup gives null when nothing read inside the group can invalidate it, and
        // then no restart lambda is registered.
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            // The lambda captures the same arguments and masks, so recomposing only this scope
            // repeats the last call exactly.
            scope.updateScope(new q(modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled,
                    beyondBoundsItemCount, horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement, content,
                    changed, changed1, changed2));
        }
    }
}
