/*
 * Tracks one dirty flag for a view tree and maps seventeen view IDs to positions 1 to 17 in
 * viewIndexById. invalidateAll() sets the flag and then calls requestRebind(), executeBindings() clears it, and hasPendingBindings() reports whether it
 * is set, each under the object's lock. onFieldChange() returns false for any field change. The constructor
 * only forwards the bottom layout to CartBindingBase.
 */
package com.pririnex.smartq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pririnex.compass.time.eat.R;

public final class CartBinding extends CartBindingBase {
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Starts at 0 because it has no initializer, so hasPendingBindings() is false until invalidateAll() runs. Any nonzero value
     * counts as dirty.
     */
    public long dirtyFlags;

    static {
        viewIndexById.put(R.id.spaceView, 1);
        viewIndexById.put(R.id.scheduledSlotView, 2);
        viewIndexById.put(R.id.preorder_imageview, 3);
        viewIndexById.put(R.id.scheduledTextView, 4);
        viewIndexById.put(R.id.splOfferRelativeLayout, 5);
        viewIndexById.put(R.id.splofferimg, 6);
        viewIndexById.put(R.id.sploffertext, 7);
        viewIndexById.put(R.id.locationoptionmainlayout, 8);
        viewIndexById.put(R.id.cartimageview, 9);
        viewIndexById.put(R.id.cartitems, 10);
        viewIndexById.put(R.id.carttotalbill, 11);
        viewIndexById.put(R.id.proceedButton, 12);
        viewIndexById.put(R.id.removeunavailableitems, 13);
        viewIndexById.put(R.id.paymentCartScrollview, 14);
        viewIndexById.put(R.id.paymentandcartcontainer, 15);
        viewIndexById.put(R.id.cartItemRecyclerView, 16);
        viewIndexById.put(R.id.placeOrderButton, 17);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind() is called after the synchronized block has ended, so it runs without holding this
        // object's lock.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public CartBinding(
            Object _bindingComponent,
            View _root,
            RelativeLayout bottomLayout) {
        super(_bindingComponent, _root, bottomLayout);
    }
}
