/*
 * Tracks pending work for a layout whose two id-mapped views are a text and an animation, using
 * one dirty bit that invalidateAll() sets and executeBindings() clears, while hasPendingBindings() reports whether that bit is set. onFieldChange()
 * ignores every field change, and no values are ever written to the views.
 */
package com.pririnex.smartq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnex.compass.time.eat.R;

public final class StampBindingImpl extends StampBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0 because it has no initializer; every read and write of it happens inside
     * synchronized (this).
     */
    public long mDirtyFlags;
    static {
        sViewsWithIds.put(R.id.stampText, 1);
        sViewsWithIds.put(R.id.stampCollected, 2);
    }

    public StampBindingImpl(Object bindingComponent, View root, LottieAnimationView stampCollected,
            TextView stampText, ConstraintLayout stampLayout) {
        // Passes the three views straight to StampBinding; this class keeps no view references of
        // its own.
        super(bindingComponent, root, stampCollected, stampText, stampLayout);
    }
    // Invalidate the flags and request a render.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // Check if any field still has a pending render.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // No observed fields, so a field change never triggers a rebind.
    @Override
    public final boolean onFieldChange(int variableId, int innerOffset, Object value) {
        return false;
    }
    // Nothing is bound, only the pending flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // reset pending render flags
            mDirtyFlags = 0L;
        }
    }
}
