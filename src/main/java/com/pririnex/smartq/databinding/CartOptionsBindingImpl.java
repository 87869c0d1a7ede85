/*
 * Holds the views of a cart options layout without binding any values. The public constructor
 * passes mapBindings' result to the private one, which casts entries 1 to 8 into CartOptionsBinding,
 * clears the root layout's tag, and then calls setRootTag(root) and invalidateAll(). invalidateAll() sets bit 0x1, hasPendingBindings() reports it,
 * and executeBindings() only clears it.
 */
package com.pririnex.smartq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.theme.CustomButton;

public final class CartOptionsBindingImpl extends CartOptionsBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; invalidateAll() in the constructor replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.slotsHeader, 1);
        sViewsWithIds.put(R.id.slotsInfoTextView, 2);
        sViewsWithIds.put(R.id.cafeteriaHeader, 3);
        sViewsWithIds.put(R.id.cafeteriaInfoTextView, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.cartOptionsContainer, 6);
        sViewsWithIds.put(R.id.proceedButton, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    public CartOptionsBindingImpl(View root) {
        // 9 matches indices 0 to 8: the root layout at 0 plus the eight id-mapped views.
        this(root, mapBindings(root, 9, null, sViewsWithIds));
    }
    private CartOptionsBindingImpl(View root, Object[] bindings) {
        // Entries are passed in superclass parameter order, not index order, so each cast must
        // stay paired with its position; for example, index 3 goes first and index 1 seventh.
        super(null, root
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[6]
            , (View) bindings[5]
            , (CustomButton) bindings[7]
            , (ProgressBar) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
