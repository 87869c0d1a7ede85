/*
 * LazyListItemProviderImpl under the short name the lazy list's lambdas use: b holds the list's
 * intervals, c the item scope; a composes the item at an index under its key, pinnable through the
 * state, with the item content lambda (J, kind 1), in a restart group that its restart lambda (n,
 * variant 0) composes again.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.animation.core.J;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public final class o implements m {
    private final LazyListState state;
    public final LazyListIntervalContent b;
    public final LazyItemScopeImpl c;

    public o(LazyListState state, LazyListIntervalContent b, LazyItemScopeImpl c) {
        this.state = state;
        this.b = b;
        this.c = c;
    }

    public void a(int index, Object key, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(0x4c4c4950);
        LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(key, index, state.getPinnedItems$foundation_release(), new J(index, 1, this), group, 0);
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new n(this, index, key, changed, 0));
        }
    }
}
