/*
 * Binds an editable data row: a ConstraintLayout root holding a title TextView and an
 * AppCompatEditText. The constructor maps the views into three slots, hands the title and edit
 * field to the base class, then sets the dirty flag. executeBindings clears the flag, and
 * hasPendingBindings reports whether it is set.
 */
package com.example.debug_window.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

public final class EditableDataItemViewBinding extends EditableDataItemViewBindingBase {
    /**
     * Slot 1 is the title and slot 2 the edit field, and the constructor casts them in that order.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edittext_info_title, 1);
        sViewsWithIds.put(R.id.edittext_info_view, 2);
    }

    public EditableDataItemViewBinding(View view) {
        this(view, EditableDataItemViewBinding.mapBindings(view));
    }

    // Views are mapped once and handed on, so the super call can use them.
    private EditableDataItemViewBinding(View view, Object[] bindings) {
        // The first argument is null, and the title and edit field come from slots 1 and 2.
        super(null, view, (TextView) bindings[1], (AppCompatEditText) bindings[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private static Object[] mapBindings(View view) {
        // 3 is one more than the highest slot used, with slot 0 holding the root.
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
            // The flag is written while holding the same lock that executeBindings and
            // hasPendingBindings take, so none of them reads the long value while it is being
            // changed.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
