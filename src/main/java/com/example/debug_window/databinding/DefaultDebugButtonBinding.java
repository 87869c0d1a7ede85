/*
 * Binds the default debug button layout: a ConstraintLayout root holding a CardView and a
 * TextView. The views are mapped into three slots and passed to the base class with a null last
 * argument, and the binding is then marked dirty. executeBindings only clears that flag, since
 * nothing else is bound.
 */
package com.example.debug_window.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

public final class DefaultDebugButtonBinding extends DefaultButtonBinding {
    /**
     * Slot 1 is the card background and slot 2 the button text. The constructor reads them back by
     * these numbers.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.debug_button_bg, 1);
        sViewsWithIds.put(R.id.debug_button, 2);
    }

    public DefaultDebugButtonBinding(View view) {
        this(view, DefaultDebugButtonBinding.mapBindings(view));
    }

    // Views are mapped once and handed on, so the super call can use them.
    private DefaultDebugButtonBinding(View view, Object[] bindings) {
        // The base class takes the TextView from slot 2 before the CardView from slot 1, which is
        // the reverse of the order in sViewsWithIds.
        super(view, (TextView) bindings[2], (CardView) bindings[1], null);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private static Object[] mapBindings(View view) {
        // 3 covers slots 0 to 2, where slot 0 is the root cast to ConstraintLayout.
        return ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending. Only executeBindings resets the flag to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
