/*
 * Binds a FoodItem onto a food row. The public constructor passes mapBindings' result to the private one,
 * which casts its entries into FoodItemBinding's views, clears tags on those without an id entry,
 * and calls setRootTag(root) and then invalidateAll(). executeBindings() takes and clears the dirty bits, and when bit 0x1 or 0x2 was
 * set it passes the food item, its image URL and its name to their views. No setter here sets a
 * bit, so in this class only invalidateAll() marks work pending.
 */
package com.pririnex.smartq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.models.menu.FoodItem;
import com.pririnex.smartq.theme.CustomTextView;

public final class FoodItemBindingImpl extends FoodItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; invalidateAll() at the end of the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    static {
        // Ids map to 5 through 22, the indices the constructor casts; for example, cardView maps
        // to 7, which is read as a CardView.
        sViewsWithIds.put(R.id.drsLayout, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.allergen_title, 8);
        sViewsWithIds.put(R.id.upselling_allergen_recyclerview, 9);
        sViewsWithIds.put(R.id.offerLayout, 10);
        sViewsWithIds.put(R.id.offerTextView, 11);
        sViewsWithIds.put(R.id.layoutBarrier, 12);
        sViewsWithIds.put(R.id.preDiscountPriceTextView, 13);
        sViewsWithIds.put(R.id.priceTextView, 14);
        sViewsWithIds.put(R.id.prep_time, 15);
        sViewsWithIds.put(R.id.prep_time_image, 16);
        sViewsWithIds.put(R.id.prep_timeText, 17);
        sViewsWithIds.put(R.id.item_quantity_update_layout, 18);
        sViewsWithIds.put(R.id.changeQuantityView, 19);
        sViewsWithIds.put(R.id.removeImageView, 20);
        sViewsWithIds.put(R.id.quantity, 21);
        sViewsWithIds.put(R.id.addImageView, 22);
    }

    public FoodItemBindingImpl(View root) {
        // 23 covers bindings indices 0 to 22.
        this(root, mapBindings(root, 23, null, sViewsWithIds));
    }
    private FoodItemBindingImpl(View root, Object[] bindings) {
        // Index 5 is the only entry checked for null: when present it goes through d_2.a, and
        // otherwise the superclass gets null in that position; every other entry is cast directly.
        super(null, root
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[22]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[19]
            , bindings[5] != null ? com.stripe.android.databinding.d_2.a((View) bindings[5]) : null
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (CustomTextView) bindings[21]
            , (CustomTextView) bindings[20]
            , (RecyclerView) bindings[9]
            );
        // views that are not kept as fields are still type-checked
        CardView cardView = (CardView) bindings[7];
        // A different view class at index 7, 6, 18, 12 or 16 makes these casts throw
        // ClassCastException during construction.
        LinearLayout container = (LinearLayout) bindings[6];
        LinearLayout itemQuantityUpdateLayout = (LinearLayout) bindings[18];
        Barrier layoutBarrier = (Barrier) bindings[12];
        ImageView prepTimeImage = (ImageView) bindings[16];
        // Entries 0 to 4 have no sViewsWithIds entry; the three fields here, the RelativeLayout at
        // 0 and the LinearLayout at 2 get their tags cleared.
        this.foodItemTextView.setTag(null);
        this.foodImageView.setTag(null);
        this.foodNameTextView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate the flags and request a render.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
    // Commit the processed values in the UI.
    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // reset pending render flags
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        FoodItem foodItem = mFoodItem;
        String foodItemFoodname = null;
        String foodItemImageurl = null;

        // Example: right after construction localDirtyFlags is 0x2, and 0x2 & 0x3 is 2, so the
        // name and image URL are read; a second executeBindings() with no invalidateAll() in between sees 0 and skips.
        if ((localDirtyFlags & 0x3L) != 0) {
            if (foodItem != null) {
                // read foodItem.foodname
                foodItemFoodname = foodItem.getFoodname();
                // read foodItem.imageurl
                foodItemImageurl = foodItem.getImageurl();
            }
        }
        // Z.C receives the whole FoodItem, null included, while the image URL goes to b_2.M with
        // foodImageView.
        if ((localDirtyFlags & 0x3L) != 0) {
            com.google.firebase.crashlytics.internal.model.Z.C(this.foodItemTextView, foodItem);
            io.opencensus.trace.export.b_2.M(this.foodImageView, foodItemImageurl);
            TextViewBindingAdapter.setText(this.foodNameTextView, foodItemFoodname);
        }
    }
}
