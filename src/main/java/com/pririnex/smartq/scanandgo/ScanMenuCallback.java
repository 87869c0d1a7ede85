/*
 * Handles the scan menu screen's callbacks as one Function1, with the kind fixed at construction
 * choosing the branch that each invoke runs. Kind 0 refreshes the menu list and the cart view.
 * Kind 1 switches between the progress bar and the menu list. Kind 2 takes a scanned list and, for
 * a single available food item, runs the stock and single-item-order checks before handing the
 * item to CartUpdater with an AddToCartAction. Any other kind shows the low-stock snackbar. Kind 2
 * creates a kind 3 instance of this class as its stock callback, so those two branches work as a
 * pair over the activity's binding and the shared CartV2 state.
 */
package com.pririnex.smartq.scanandgo;

import android.view.View;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.databinding.ScanMenuBinding;
import com.pririnex.smartq.models.menu.FoodItem;
import com.pririnex.smartq.models.order.CartOrderItem;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.utils.AppUtils;
import com.pririnex.smartq.utils.CartUpdater;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.y;

import kotlinx.coroutines.r0;

public final class ScanMenuCallback implements Function1 {
    /**
     * Picks the branch of invoke: 0, 1 and 2 have their own cases, and every other value,
     * including the 3 used for the stock callback, runs the default case.
     */
    public final int kind;
    public final ScanMenuActivity activity;

    public ScanMenuCallback(ScanMenuActivity scanMenuActivity, int i) {
        this.kind = i;
        this.activity = scanMenuActivity;
    }

    /**
     * The argument type follows kind: Boolean for 0 and 1, ArrayList for 2 and Integer for the
     * rest. An argument of a different type fails the cast at the top of its branch.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object unit = y.a;
        int kind = this.kind;
        // Stays true unless kind 2 finds the food neither through CartV2.getCartItem nor in
        // cartItems; it is passed to CartUpdater.addToCart as the in-cart flag.
        boolean inCart = true;
        int recyclerVisibility = 0;
        ScanMenuActivity scanMenuActivity = this.activity;
        kotlin.j_2 cartEntry = null;
        switch (kind) {
            case 0: {
                Boolean bool = (Boolean) obj;
                int requestCode = ScanMenuActivity.REQUEST_CODE;
                io.opencensus.trace.d_2.l(scanMenuActivity, "this$0");
                ScanMenuBinding scanMenuBinding = scanMenuActivity.binding;
                if (scanMenuBinding == null) {
                    io.opencensus.trace.d_2.V("mBinding");
                    throw null;
                }
                // post defers notifyDataSetChanged to the view's queue, so it runs after
                // updateCartView on the next line has finished.
                scanMenuBinding.menuRecyclerView.post(new ScanMenuRunnable(scanMenuActivity, 0));
                scanMenuActivity.updateCartView();
                return unit;
            }
            case 1: {
                Boolean bool2 = (Boolean) obj;
                int requestCode = ScanMenuActivity.REQUEST_CODE;
                io.opencensus.trace.d_2.l(scanMenuActivity, "this$0");
                ScanMenuBinding scanMenuBinding2 = scanMenuActivity.binding;
                if (scanMenuBinding2 == null) {
                    io.opencensus.trace.d_2.V("mBinding");
                    throw null;
                }
                // Loading TRUE gives the progress bar 0 (VISIBLE) and the list 4 (INVISIBLE);
                // FALSE gives 8 (GONE) and 0 (VISIBLE). INVISIBLE keeps the list's layout space.
                int progressVisibility = bool2.booleanValue() ? 0 : 8;
                View view = scanMenuBinding2.progressBar;
                view.setVisibility(progressVisibility);
                ScanMenuBinding scanMenuBinding3 = scanMenuActivity.binding;
                if (scanMenuBinding3 == null) {
                    io.opencensus.trace.d_2.V("mBinding");
                    throw null;
                }
                if (bool2.booleanValue()) {
                    recyclerVisibility = 4;
                }
                scanMenuBinding3.menuRecyclerView.setVisibility(recyclerVisibility);
                return unit;
            }
            case 2: {
                ArrayList arrayList = (ArrayList) obj;
                int requestCode = ScanMenuActivity.REQUEST_CODE;
                io.opencensus.trace.d_2.l(scanMenuActivity, "this$0");
                // A null or empty list changes nothing, not even scanJob.
                if (!(arrayList == null || arrayList.isEmpty())) {
                    // Any previous scanJob is cancelled before a new ScanMenuJob starts, so only
                    // one runs at a time. This happens for every non-empty result, including lists
                    // of several entries that go no further.
                    r0 job = scanMenuActivity.scanJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    scanMenuActivity.scanJob = io.opencensus.trace.export.b_2.L(com.google.android.gms.dynamite.f_2.W(scanMenuActivity), null, null, new ScanMenuJob(scanMenuActivity, null), 3);
                    if (arrayList.size() == 1) {
                        Object obj2 = arrayList.get(0);
                        // An entry that is not a FoodItem becomes null, and the scan is dropped.
                        FoodItem foodItem = obj2 instanceof FoodItem ? (FoodItem) obj2 : null;
                        if (foodItem != null) {
                            String foodid = foodItem.getFoodid();
                            if (foodid != null && !io.opencensus.trace.d_2.c(foodItem.isAvailable(), Boolean.FALSE)) {
                                // Kind 3 runs the default branch, so whatever Integer the stock
                                // check hands back becomes the count in the low-stock snackbar.
                                ScanMenuCallback stockCallback = new ScanMenuCallback(scanMenuActivity, 3);
                                if (!AppUtils.isStockLimitReached(foodid, 0, stockCallback)) {
                                    HashMap hashMap = CartV2.instance.orderItems;
                                    // true when the cart already holds an item with the same first two id parts
                                    boolean sameItemInCart = false;
                                    if (!hashMap.isEmpty()) {
                                        Iterator it = hashMap.entrySet().iterator();
                                        while (it.hasNext()) {
                                            Map.Entry entry = (Map.Entry) it.next();
                                            // Pieces after the second ':' are ignored, so cart
                                            // entries that differ only there still count as the
                                            // same item.
                                            String cartKey = kotlin.text.n.N((CharSequence) entry.getKey(), new String[]{":"}).get(0) + ":" + kotlin.text.n.N((CharSequence) entry.getKey(), new String[]{":"}).get(1);
                                            String itemFoodid = foodItem.getFoodid();
                                            String itemPrefix = itemFoodid != null ? (String) kotlin.text.n.N(itemFoodid, new String[]{":"}).get(0) : null;
                                            String itemFoodid2 = foodItem.getFoodid();
                                            if (io.opencensus.trace.d_2.c(cartKey, itemPrefix + ":" + (itemFoodid2 != null ? (String) kotlin.text.n.N(itemFoodid2, new String[]{":"}).get(1) : null))) {
                                                sameItemInCart = true;
                                                break;
                                            }
                                        }
                                    }
                                    // The message dialog blocks the add only under a single-item
                                    // order config; otherwise a matching item is added again.
                                    if (AppUtils.isSingleItemOrder(AppManager.Companion.v().orderConfig) && sameItemInCart) {
                                        String string = scanMenuActivity.getString(R.string.only_one_item_add_message);
                                        io.opencensus.trace.d_2.k(string, "getString(...)");
                                        AppUtils.showMessageDialog(scanMenuActivity, "", androidx.work.impl.model.f_2.W(string));
                                    } else {
                                        CartV2 cartV2 = CartV2.instance;
                                        // A direct hit keeps inCart true; otherwise cartItems is
                                        // searched for the plain foodid or for a '~' key whose
                                        // first piece is the foodid.
                                        if (cartV2.getCartItem(foodid) == null) {
                                            Iterator it2 = cartV2.cartItems.entrySet().iterator();
                                            while (it2.hasNext()) {
                                                Map.Entry entry2 = (Map.Entry) it2.next();
                                                if (io.opencensus.trace.d_2.c(entry2.getKey(), foodid)
                                                        || (kotlin.text.n.m((CharSequence) entry2.getKey(), "~", false)
                                                        && io.opencensus.trace.d_2.c(kotlin.text.n.N((CharSequence) entry2.getKey(), new String[]{"~"}).get(0), foodid))) {
                                                    // A matching key whose value is null still ends the
                                                    // search but leaves cartEntry null, so inCart turns
                                                    // false.
                                                    Object lastPart = kotlin.collections.o.r(kotlin.text.n.N((CharSequence) entry2.getKey(), new String[]{"~"}));
                                                    CartOrderItem value = (CartOrderItem) entry2.getValue();
                                                    if (value != null) {
                                                        cartEntry = new kotlin.j_2(lastPart, value);
                                                    }
                                                    break;
                                                }
                                            }
                                            if (cartEntry == null) {
                                                inCart = false;
                                            }
                                        }
                                        CartUpdater.addToCart(scanMenuActivity, foodItem, inCart, new AddToCartAction(foodItem, scanMenuActivity, foodid));
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            default: {
                Integer num = (Integer) obj;
                // getClass() throws on a null Integer, so a null count fails before any view work.
                num.getClass();
                int requestCode = ScanMenuActivity.REQUEST_CODE;
                io.opencensus.trace.d_2.l(scanMenuActivity, "this$0");
                Map map = AppUtils.cache;
                ScanMenuBinding scanMenuBinding4 = scanMenuActivity.binding;
                if (scanMenuBinding4 == null) {
                    io.opencensus.trace.d_2.V("mBinding");
                    throw null;
                }
                View view2 = scanMenuBinding4.getRoot();
                io.opencensus.trace.d_2.k(view2, "getRoot(...)");
                String string2 = scanMenuActivity.getString(R.string.oops_we_have_only_x_items_left_in_stock);
                io.opencensus.trace.d_2.k(string2, "getString(...)");
                String format = String.format(androidx.work.impl.model.f_2.W(string2), Arrays.copyOf(new Object[]{num}, 1));
                ScanMenuBinding scanMenuBinding5 = scanMenuActivity.binding;
                if (scanMenuBinding5 == null) {
                    io.opencensus.trace.d_2.V("mBinding");
                    throw null;
                }
                AppUtils.showSnackbar(view2, format, 2000, R.color.offer_background, null, null, null, scanMenuBinding5.snackbarAnchor, null, 368);
                return unit;
            }
        }
    }
}
