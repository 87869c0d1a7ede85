/*
 * Builds a binding from a root view by taking the views that l() returns for viewIndexById and
 * passing the TextView at index 2 to OfferInfoBindingBase. The private constructor clears the root
 * layout's tag, calls s() with the root and ends with j(), which sets dirtyFlags to 1 and calls
 * q(). a() resets the flag under the lock, h() tests it and m() always returns false.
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
     * Starts at -1, so h() already reports dirty before the constructor's j() sets the flag to 1.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void a() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.q();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public OfferInfoBinding(View _root) {
        this(_root, l(_root, 3, null, viewIndexById));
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

        s(_root);
        j();
    }
}
