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
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.r0;

public final class ScanMenuCallback implements Function1 {
    /**
     * Picks the branch of invoke: 0, 1 and 2 have their own cases, and every other value,
     * including the 3 used for the stock callback, runs the default case.
     */
    public final int kind;
    public final ScanMenuActivity activity;

    public ScanMenuCallback(ScanMenuActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The argument type follows kind: Boolean for 0 and 1, ArrayList for 2 and Integer for the
     * rest. An argument of a different type fails the cast at the top of its branch (kind 0 does
     * not read its argument).
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        // Stays true unless kind 2 finds the food neither through CartV2.getCartItem nor in
        // cartItems; it is passed to CartUpdater.addToCart as the in-cart flag.
        boolean inCart = true;
        int recyclerVisibility = View.VISIBLE;
        ScanMenuActivity scanMenuActivity = this.activity;
        kotlin.Pair cartEntry = null;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(scanMenuActivity, "this$0");
                ScanMenuBinding scanMenuBinding = scanMenuActivity.binding;
                if (scanMenuBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // post defers notifyDataSetChanged to the view's queue, so it runs after
                // updateCartView on the next line has finished.
                scanMenuBinding.menuRecyclerView.post(new DeferredRunnable(scanMenuActivity, 0));
                scanMenuActivity.updateCartView();
                return unit;
            }
            case 1: {
                Boolean loading = (Boolean) obj;
                Intrinsics.checkNotNullParameter(scanMenuActivity, "this$0");
                ScanMenuBinding scanMenuBinding2 = scanMenuActivity.binding;
                if (scanMenuBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Loading TRUE gives the progress bar VISIBLE and the list INVISIBLE;
                // FALSE gives GONE and VISIBLE. INVISIBLE keeps the list's layout space.
                int progressVisibility = loading.booleanValue() ? View.VISIBLE : View.GONE;
                View view = scanMenuBinding2.progressBar;
                view.setVisibility(progressVisibility);
                ScanMenuBinding scanMenuBinding3 = scanMenuActivity.binding;
                if (scanMenuBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                if (loading.booleanValue()) {
                    recyclerVisibility = View.INVISIBLE;
                }
                scanMenuBinding3.menuRecyclerView.setVisibility(recyclerVisibility);
                return unit;
            }
            case 2: {
                ArrayList results = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(scanMenuActivity, "this$0");
                // A null or empty list changes nothing, not even scanJob.
                if (!(results == null || results.isEmpty())) {
                    // Any previous scanJob is cancelled before a new ScanMenuJob starts, so only
                    // one runs at a time. This happens for every non-empty result, including lists
                    // of several entries that go no further.
                    r0 job = scanMenuActivity.scanJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    scanMenuActivity.scanJob = io.opencensus.trace.export.b_2.L(com.google.android.gms.dynamite.f_2.W(scanMenuActivity), null, null, new ScanMenuJob(scanMenuActivity, null), 3);
                    if (results.size() == 1) {
                        Object first = results.get(0);
                        // An entry that is not a FoodItem becomes null, and the scan is dropped.
                        FoodItem foodItem = first instanceof FoodItem ? (FoodItem) first : null;
                        if (foodItem != null) {
                            String foodid = foodItem.getFoodid();
                            if (foodid != null && !Intrinsics.areEqual(foodItem.isAvailable(), Boolean.FALSE)) {
                                // Kind 3 runs the default branch, so whatever Integer the stock
                                // check hands back becomes the count in the low-stock snackbar.
                                ScanMenuCallback stockCallback = new ScanMenuCallback(scanMenuActivity, 3);
                                if (!AppUtils.isStockLimitReached(foodid, 0, stockCallback)) {
                                    HashMap orderItems = CartV2.instance.orderItems;
                                    // true when the cart already holds an item with the same first two id parts
                                    boolean sameItemInCart = false;
                                    if (!orderItems.isEmpty()) {
                                        Iterator it = orderItems.entrySet().iterator();
                                        while (it.hasNext()) {
                                            Map.Entry entry = (Map.Entry) it.next();
                                            // Pieces after the second ':' are ignored, so cart
                                            // entries that differ only there still count as the
                                            // same item.
                                            String cartKey = kotlin.text.StringsKt.split((CharSequence) entry.getKey(), new String[]{":"}, false, 0).get(0) + ":" + kotlin.text.StringsKt.split((CharSequence) entry.getKey(), new String[]{":"}, false, 0).get(1);
                                            String itemFoodid = foodItem.getFoodid();
                                            String itemPrefix = itemFoodid != null ? (String) kotlin.text.StringsKt.split(itemFoodid, new String[]{":"}, false, 0).get(0) : null;
                                            String itemFoodid2 = foodItem.getFoodid();
                                            if (Intrinsics.areEqual(cartKey, itemPrefix + ":" + (itemFoodid2 != null ? (String) kotlin.text.StringsKt.split(itemFoodid2, new String[]{":"}, false, 0).get(1) : null))) {
                                                sameItemInCart = true;
                                                break;
                                            }
                                        }
                                    }
                                    // The message dialog blocks the add only under a single-item
                                    // order config; otherwise a matching item is added again.
                                    if (AppUtils.isSingleItemOrder(AppManager.Companion.v().orderConfig) && sameItemInCart) {
                                        String message = scanMenuActivity.getString(R.string.only_one_item_add_message);
                                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                        AppUtils.showMessageDialog(scanMenuActivity, "", androidx.work.impl.model.f_2.W(message));
                                    } else {
                                        CartV2 cart = CartV2.instance;
                                        // A direct hit keeps inCart true; otherwise cartItems is
                                        // searched for the plain foodid or for a '~' key whose
                                        // first piece is the foodid.
                                        if (cart.getCartItem(foodid) == null) {
                                            Iterator it2 = cart.cartItems.entrySet().iterator();
                                            while (it2.hasNext()) {
                                                Map.Entry entry2 = (Map.Entry) it2.next();
                                                if (Intrinsics.areEqual(entry2.getKey(), foodid)
                                                        || (kotlin.text.StringsKt.contains((CharSequence) entry2.getKey(), "~", false)
                                                        && Intrinsics.areEqual(kotlin.text.StringsKt.split((CharSequence) entry2.getKey(), new String[]{"~"}, false, 0).get(0), foodid))) {
                                                    // A matching key whose value is null still ends the
                                                    // search but leaves cartEntry null, so inCart turns
                                                    // false.
                                                    Object lastPart = kotlin.collections.CollectionsKt.first(kotlin.text.StringsKt.split((CharSequence) entry2.getKey(), new String[]{"~"}, false, 0));
                                                    CartOrderItem value = (CartOrderItem) entry2.getValue();
                                                    if (value != null) {
                                                        cartEntry = new kotlin.Pair(lastPart, value);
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
                Integer stockLeft = (Integer) obj;
                // getClass() throws on a null Integer, so a null count fails before any view work.
                stockLeft.getClass();
                Intrinsics.checkNotNullParameter(scanMenuActivity, "this$0");
                ScanMenuBinding scanMenuBinding4 = scanMenuActivity.binding;
                if (scanMenuBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                View root = scanMenuBinding4.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                String stockText = scanMenuActivity.getString(R.string.oops_we_have_only_x_items_left_in_stock);
                Intrinsics.checkNotNullExpressionValue(stockText, "getString(...)");
                String message = String.format(androidx.work.impl.model.f_2.W(stockText), Arrays.copyOf(new Object[]{stockLeft}, 1));
                ScanMenuBinding scanMenuBinding5 = scanMenuActivity.binding;
                if (scanMenuBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                AppUtils.showSnackbar(root, message, 2000, R.color.offer_background, null, null, null, scanMenuBinding5.snackbarAnchor, null, 368);
                return unit;
            }
        }
    }
}
