/*
 * Binds the debug activity layout: a ScrollView root holding a RecyclerView, a LinearLayout and
 * two Buttons. The constructor maps the views, passes them to the base class and then marks the
 * binding dirty. executeBindings only clears that flag, and hasPendingBindings reports it, because
 * no variables are bound.
 */
package com.example.debug_window.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;

public final class ActivityDebugBinding extends ActivityDebugBindingBase {
    /**
     * Each value is the slot in the bindings array where that view ends up, and the constructor
     * reads the views back by the same numbers.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_debug, 1);
        sViewsWithIds.put(R.id.debugEnableParent, 2);
        sViewsWithIds.put(R.id.turnOffBetaButton, 3);
        sViewsWithIds.put(R.id.saveButton, 4);
    }

    public ActivityDebugBinding(View view) {
        this(view, ActivityDebugBinding.mapBindings(view));
    }

    // Views are mapped once and handed on, so the super call can use them.
    private ActivityDebugBinding(View view, Object[] bindings) {
        // Slots follow sViewsWithIds: 2 is the parent layout, 1 the recycler view, 4 the save
        // button and 3 the turn-off button. Slot 0 is the root, cast to ScrollView below.
        super(null, view, (LinearLayout) bindings[2], (RecyclerView) bindings[1], (Button) bindings[4], (Button) bindings[3]);
        // -1 sets every bit, and invalidateAll then narrows the value to 1, so the binding starts
        // with work pending.
        this.mDirtyFlags = -1;
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private static Object[] mapBindings(View view) {
        // 5 is one more than slot 4, the highest slot the constructor reads.
        return ViewDataBinding.mapBindings(view, 5, null, sViewsWithIds);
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
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }
}
