/*
 * Builds a binding from a root view by taking the views that mapBindings() returns for viewIndexById and
 * passing the TextView at index 1 to ItemNameBindingBase with a null binding component. The
 * private constructor clears the root layout's tag, calls setRootTag() with the root and finishes with invalidateAll(),
 * which sets dirtyFlags to 1 and calls requestRebind(). executeBindings() resets the flag, hasPendingBindings() tests it and onFieldChange() always
 * returns false.
 */
package com.pririnex.smartq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnex.compass.time.eat.R;

public final class ItemNameBinding extends ItemNameBindingBase {

    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.itemName_TextView, 1);
    }

    /**
     * Starts at -1, so hasPendingBindings() reports dirty even before the constructor's final invalidateAll() call.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public ItemNameBinding(View _root) {
        this(_root, mapBindings(_root, 2, null, viewIndexById));
    }

    // The views are mapped once and handed to the superclass constructor.
    private ItemNameBinding(View _root, Object[] bindings) {
        // Index 1 must be a TextView and index 0 a ConstraintLayout, or the casts throw
        // ClassCastException.
        super(
                null,
                _root,
                ((TextView) bindings[1]));

        final ConstraintLayout itemLayout = (ConstraintLayout) bindings[0];
        itemLayout.setTag(null);

        setRootTag(_root);
        invalidateAll();
    }
}
