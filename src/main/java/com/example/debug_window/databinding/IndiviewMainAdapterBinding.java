/*
 * Binds a row that shows a title and a value in two TextViews under a ConstraintLayout root. The
 * constructor maps the three slots, passes both text views to the base class, and then marks the
 * binding dirty. Because no variables are observed, executeBindings only clears the dirty flag.
 */
package com.example.debug_window.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

public final class IndiviewMainAdapterBinding extends IndiviewMainAdapterBindingBase {
    /**
     * Slot 1 is the title text view and slot 2 the value text view.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_info_title, 1);
        sViewsWithIds.put(R.id.textview_info_value, 2);
    }

    public IndiviewMainAdapterBinding(View view) {
        this(view, IndiviewMainAdapterBinding.mapBindings(view));
    }

    // Views are mapped once and handed on, so the super call can use them.
    private IndiviewMainAdapterBinding(View view, Object[] bindings) {
        // Both casts are to TextView, so the slot numbers alone keep the title and the value
        // apart.
        super(null, view, (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private static Object[] mapBindings(View view) {
        // 3 covers the root in slot 0 plus the two mapped text views.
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
        // requestRebind runs after the lock is released, and by then the flag is already 1.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
