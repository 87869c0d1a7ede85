/*
 * Binds one CartOrderItem onto a cart row. setCartOrderItem stores the item and sets dirty bit
 * 0x1, and invalidateAll() sets bit 0x2. executeBindings() takes and clears the bits under the lock, and if either bit was
 * set it reads the dietary note, food name, image URL and veg flag and passes each one to its
 * view. hasPendingBindings() reports pending bits and onFieldChange() always returns false, so a change inside an item that is
 * already set does not mark anything dirty by itself.
 */
package com.pririnex.smartq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.models.order.CartOrderItem;
import com.pririnex.smartq.theme.CustomTextView;

public final class CartItemBindingImpl extends CartItemBinding  {

    /**
     * Maps 24 view ids to the distinct ints 6 through 29.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new item from setCartOrderItem and bit 0x2 a full invalidation from invalidateAll(); it
     * starts at 0.
     */
    public long mDirtyFlags;
    static {
        sViewsWithIds.put(R.id.drsAmountLayout, 6);
        sViewsWithIds.put(R.id.foodItemLinearLayout, 7);
        sViewsWithIds.put(R.id.preDiscountSubtotal, 8);
        sViewsWithIds.put(R.id.foodSummaryTextView, 9);
        sViewsWithIds.put(R.id.subtotal, 10);
        sViewsWithIds.put(R.id.offerTextView, 11);
        sViewsWithIds.put(R.id.wbiIndicator, 12);
        sViewsWithIds.put(R.id.allergensTitleTextView, 13);
        sViewsWithIds.put(R.id.vertical_barrier, 14);
        sViewsWithIds.put(R.id.allergensRecyclerView, 15);
        sViewsWithIds.put(R.id.cartSummaryRemoveButton, 16);
        sViewsWithIds.put(R.id.prepTime, 17);
        sViewsWithIds.put(R.id.prepTimeText, 18);
        sViewsWithIds.put(R.id.item_quantity_update_layout, 19);
        sViewsWithIds.put(R.id.removeImageView, 20);
        sViewsWithIds.put(R.id.view33, 21);
        sViewsWithIds.put(R.id.quantityTextView, 22);
        sViewsWithIds.put(R.id.view34, 23);
        sViewsWithIds.put(R.id.addImageView, 24);
        sViewsWithIds.put(R.id.prepTimeBelowImage, 25);
        sViewsWithIds.put(R.id.prepTimeBelowImageText, 26);
        sViewsWithIds.put(R.id.guideline4, 27);
        sViewsWithIds.put(R.id.barrier_horizontal, 28);
        sViewsWithIds.put(R.id.view5, 29);
    }

    /**
     * Takes views that are already resolved and forwards all 26 of them unchanged and in the same
     * order to CartItemBinding.
     */
    public CartItemBindingImpl(Object bindingComponent, View root, CustomTextView addImageView,
            RecyclerView allergensRecyclerView, TextView allergensTitleTextView, TextView dietaryNoteTextView,
            TextView detailsTextView, ConstraintLayout detailsLayout,
            com.stripe.android.databinding.d_2 drsAmountLayout, ConstraintLayout foodDetailsLayout,
            AppCompatImageView foodImageView, ConstraintLayout foodItemLinearLayout, TextView foodNameTextView,
            TextView foodSummaryTextView, LinearLayout itemQuantityUpdateLayout, TextView offerTextView,
            TextView preDiscountSubtotal, LinearLayout prepTime, LinearLayout prepTimeBelowImage,
            TextView prepTimeBelowImageText, TextView prepTimeText, CustomTextView quantityTextView,
            CustomTextView removeImageView, TextView subtotal, ImageView vegFlagView, View view33, View view34,
            ImageView wbiIndicator) {
        super(bindingComponent, root, addImageView, allergensRecyclerView, allergensTitleTextView,
                dietaryNoteTextView, detailsTextView, detailsLayout, drsAmountLayout, foodDetailsLayout,
                foodImageView, foodItemLinearLayout, foodNameTextView, foodSummaryTextView,
                itemQuantityUpdateLayout, offerTextView, preDiscountSubtotal, prepTime, prepTimeBelowImage,
                prepTimeBelowImageText, prepTimeText, quantityTextView, removeImageView, subtotal, vegFlagView,
                view33, view34, wbiIndicator);
    }
    // Invalidate the flags and request a render.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings() still rebinds because its
            // test mask 0x3 also covers 0x2.
            mDirtyFlags = 0x2L;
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
    /**
     * notifyPropertyChanged and requestRebind() run after the lock is released; neither runs inside the
     * synchronized block.
     */
    @Override
    public final void setCartOrderItem(CartOrderItem cartOrderItem) {
        // The item is stored before the bit is set under the lock, so an executeBindings() that later takes the
        // lock and sees 0x1 also sees this item.
        this.mCartOrderItem = cartOrderItem;
        synchronized (this) {
            // mark the item as changed
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    // Commit the processed values in the UI.
    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // reset pending render flags
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        CartOrderItem cartOrderItem = mCartOrderItem;
        String cartOrderItemDietarynote = null;
        String cartOrderItemFoodname = null;
        String cartOrderItemImageurl = null;
        String cartOrderItemVegflag = null;

        // Example: after setCartOrderItem, localDirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the
        // getters run; an executeBindings() with nothing new sees 0 and skips the block.
        if ((localDirtyFlags & 0x3L) != 0) {
            // A null item leaves all four strings null, and those nulls are still passed to the
            // views below.
            if (cartOrderItem != null) {
                // read cartOrderItem.dietarynote
                cartOrderItemDietarynote = cartOrderItem.getDietarynote();
                // read cartOrderItem.foodname
                cartOrderItemFoodname = cartOrderItem.getFoodname();
                // read cartOrderItem.imageurl
                cartOrderItemImageurl = cartOrderItem.getImageurl();
                // read cartOrderItem.vegflag
                cartOrderItemVegflag = cartOrderItem.getVegflag();
            }
        }
        // Uses the same mask as above, so views are written exactly when their values were read;
        // the image URL and veg flag go to b_2.P and b_2.x with the image and flag views.
        if ((localDirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dietaryNoteTextView, cartOrderItemDietarynote);
            io.opencensus.trace.export.b_2.P(this.foodImageView, cartOrderItemImageurl);
            TextViewBindingAdapter.setText(this.foodNameTextView, cartOrderItemFoodname);
            io.opencensus.trace.export.b_2.x(this.vegFlagView, cartOrderItemVegflag);
        }
    }
}
