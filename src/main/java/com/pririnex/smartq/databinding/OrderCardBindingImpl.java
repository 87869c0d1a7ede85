/*
 * Binds an Order onto an order card. The public constructor passes mapBindings' result to the private
 * one, which casts its entries into OrderCardBinding's view fields, clears tags on the views
 * without an id entry, and then calls setRootTag(root) and invalidateAll(). setOrder stores the order and sets bit 0x1.
 * executeBindings() takes and clears the bits, and when bit 0x1 or 0x2 was set it derives the feedback layout's
 * visibility, the foodcourt name and the order name and applies them. hasPendingBindings() reports pending bits,
 * and onFieldChange() never asks for a rebind.
 */
package com.pririnex.smartq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.models.ordersandslots.FoodCourt;
import com.pririnex.smartq.models.ordersandslots.Order;
import com.pririnex.smartq.theme.CustomTextView;

public final class OrderCardBindingImpl extends OrderCardBinding  {

    /**
     * Ids map to 5 through 33, the same indices the constructor casts below; for example,
     * orderStatuCardView maps to 7, which is read as a CardView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's last step, invalidateAll(), replaces that with 0x2.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.restitemrelativelayout, 5);
        sViewsWithIds.put(R.id.foodCourtNameDividerView, 6);
        sViewsWithIds.put(R.id.orderStatuCardView, 7);
        sViewsWithIds.put(R.id.orderTimer, 8);
        sViewsWithIds.put(R.id.orderTimer_text, 9);
        sViewsWithIds.put(R.id.moreOptions_Imageview, 10);
        sViewsWithIds.put(R.id.totalAmountLinearLayout, 11);
        sViewsWithIds.put(R.id.totalAmountTextView, 12);
        sViewsWithIds.put(R.id.linearLayout7, 13);
        sViewsWithIds.put(R.id.orderTypeTextView, 14);
        sViewsWithIds.put(R.id.titleDateAndTimeTextView, 15);
        sViewsWithIds.put(R.id.order_timestamp, 16);
        sViewsWithIds.put(R.id.titleSubscriptionEndDate, 17);
        sViewsWithIds.put(R.id.subscriptionTimestamp, 18);
        sViewsWithIds.put(R.id.subscriptionEndDateInfoGroup, 19);
        sViewsWithIds.put(R.id.orderStatuView, 20);
        sViewsWithIds.put(R.id.orderETATextView, 21);
        sViewsWithIds.put(R.id.order_detail_subitems_text_view, 22);
        sViewsWithIds.put(R.id.orderidTextView, 23);
        sViewsWithIds.put(R.id.textView11, 24);
        sViewsWithIds.put(R.id.feedBackImage, 25);
        sViewsWithIds.put(R.id.layoutInvoice, 26);
        sViewsWithIds.put(R.id.invoiceImageView, 27);
        sViewsWithIds.put(R.id.gen_invoice, 28);
        sViewsWithIds.put(R.id.reOrderButton, 29);
        sViewsWithIds.put(R.id.reOrderImage, 30);
        sViewsWithIds.put(R.id.viewReceiptButton, 31);
        sViewsWithIds.put(R.id.viewReceiptImage, 32);
        sViewsWithIds.put(R.id.reorder, 33);
    }

    public OrderCardBindingImpl(View root) {
        // The 34 matches bindings indices 0 to 33, which the private constructor reads.
        this(root, mapBindings(root, 34, null, sViewsWithIds));
    }
    private OrderCardBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (AppCompatImageView) bindings[25]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (CustomTextView) bindings[28]
            , (AppCompatImageView) bindings[27]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[10]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (CardView) bindings[7]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[29]
            , (AppCompatImageView) bindings[30]
            , (ImageView) bindings[33]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (Group) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[31]
            , (AppCompatImageView) bindings[32]
            );
        // views that are not kept as fields are still type-checked
        View foodCourtNameDividerView = (View) bindings[6];
        // A view of a different class at index 13, 14, 24 or 17 makes these casts throw
        // ClassCastException during construction.
        LinearLayout linearLayout7 = (LinearLayout) bindings[13];
        TextView orderTypeTextView = (TextView) bindings[14];
        TextView textView11 = (TextView) bindings[24];
        TextView titleSubscriptionEndDate = (TextView) bindings[17];
        // The CardView at 0 and the entries at 1 to 4 have no sViewsWithIds entry; their tags are
        // cleared here.
        this.feedbackLayout.setTag(null);
        this.orderDetailSubitemsTextView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.orderStatusTextView.setTag(null);
        this.orderNameTextView.setTag(null);
        // setRootTag(root) runs before invalidateAll(), so the dirty bit is set only after the fields and tags are in
        // place.
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate the flags and request a render.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Bit 0x2 alone passes the 0x3 test in executeBindings(), so a full refresh reads the current mOrder
        // even if setOrder was never called.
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
    @Override
    public final void setOrder(Order order) {
        // The order is stored before the bit is set under the lock, so an executeBindings() that then takes the
        // lock and sees 0x1 reads this order.
        this.mOrder = order;
        synchronized (this) {
            // mark the order as changed
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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

        Order order = mOrder;
        // VISIBLE is kept when feedback was given.
        int feedbackVisibility = View.VISIBLE;
        String orderFoodcourtName = null;
        String orderOrderName = null;

        if ((localDirtyFlags & 0x3L) != 0) {
            Boolean orderFeedback = null;
            FoodCourt orderFoodcourt = null;
            if (order != null) {
                // read order.feedback
                orderFeedback = order.getFeedback();
                // read order.orderName
                orderOrderName = order.getOrderName();
                // read order.foodcourt
                orderFoodcourt = order.getFoodcourt();
            }
            // a missing feedback flag counts as false
            boolean feedbackGiven = orderFeedback != null && orderFeedback;
            // Marks the branch in the local copy only, 0x8 for feedback given and 0x4 otherwise;
            // mDirtyFlags stays cleared.
            if (feedbackGiven) {
                localDirtyFlags |= 0x8L;
            } else {
                localDirtyFlags |= 0x4L;
            }
            // A null order or foodcourt leaves the name null, and null is still passed to the text
            // view below.
            if (orderFoodcourt != null) {
                // read order.foodcourt.name
                orderFoodcourtName = orderFoodcourt.getName();
            }
            // Example: feedback Boolean.TRUE keeps VISIBLE, while FALSE or null gives
            // INVISIBLE, which hides the layout but keeps its space, unlike GONE.
            if (!feedbackGiven) {
                feedbackVisibility = View.INVISIBLE;
            }
        }
        // Applied only when the values were just derived; orderStatusTextView receives the whole
        // order, possibly null, through E.E.
        if ((localDirtyFlags & 0x3L) != 0) {
            this.feedbackLayout.setVisibility(feedbackVisibility);
            com.google.firebase.crashlytics.internal.model.Z.v0(this.orderDetailSubitemsTextView, orderFoodcourtName);
            androidx.work.E.E(this.orderStatusTextView, order);
            com.google.firebase.crashlytics.internal.model.Z.v0(this.orderNameTextView, orderOrderName);
        }
    }
}
