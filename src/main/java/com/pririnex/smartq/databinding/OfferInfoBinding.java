/*
 * Builds a binding from a root view by taking the views that mapBindings() returns for viewIndexById and
 * passing the TextView at index 2 to OfferInfoBindingBase. The private constructor clears the root
 * layout's tag, calls setRootTag() with the root and ends with invalidateAll(), which sets dirtyFlags to 1 and calls
 * requestRebind(). executeBindings() resets the flag under the lock, hasPendingBindings() tests it and onFieldChange() always returns false.
 */
package com.pririnex.smartq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnex.compass.time.eat.R;

public final class OfferInfoBinding extends OfferInfoBindingBase {

    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.bullet, 1);
        viewIndexById.put(R.id.offerInfo, 2);
    }

    /**
     * Starts at -1, so hasPendingBindings() already reports dirty before the constructor's invalidateAll() sets the flag to 1.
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

    public OfferInfoBinding(View _root) {
        this(_root, mapBindings(_root, 3, null, viewIndexById));
    }

    // The views are mapped once and handed to the superclass constructor.
    private OfferInfoBinding(View _root, Object[] bindings) {
        // The casts require index 0 to be a ConstraintLayout, 1 a CardView and 2 a TextView. Any
        // other view in those slots throws ClassCastException.
        super(
                _root,
                ((TextView) bindings[2]),
                null);

        final CardView bullet = (CardView) bindings[1];

        final ConstraintLayout contentLayout = (ConstraintLayout) bindings[0];
        contentLayout.setTag(null);

        setRootTag(_root);
        invalidateAll();
    }
}
