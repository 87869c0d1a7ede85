/*
 * Finishes adding a scanned food item once the cart flow calls it. An item without a submenu goes
 * straight into CartV2, while one with a submenu opens SubMenuActivity so its options can be
 * picked first. The direct path refreshes the cart view and the first list row, then confirms with
 * a snackbar naming the food. The submenu path records selectedFoodId on the activity and waits
 * for the result under request code 7672.
 */
package com.pririnex.smartq.scanandgo;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.databinding.ScanMenuBinding;
import com.pririnex.smartq.models.menu.FoodItem;
import com.pririnex.smartq.submenu.SubMenuActivity;
import com.pririnex.smartq.utils.AppUtils;

import java.util.Arrays;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AddToCartAction implements kotlin.jvm.functions.Function0 {
    public final FoodItem item;
    public final ScanMenuActivity activity;
    /**
     * The foodid that the scan flow already checked; on the direct path it is the key added to
     * CartV2.
     */
    public final String foodId;

    public AddToCartAction(FoodItem item, ScanMenuActivity activity, String foodId) {
        this.item = item;
        this.activity = activity;
        this.foodId = foodId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ScanMenuActivity scanMenuActivity = this.activity;
        Intrinsics.checkNotNullParameter(scanMenuActivity, "this$0");
        String foodId = this.foodId;
        Intrinsics.checkNotNullParameter(foodId, "$foodId");
        FoodItem foodItem = this.item;
        Collection submenu = foodItem.getSubmenu();
        // A null submenu is treated like an empty one, so the item is added directly.
        if (submenu == null || submenu.isEmpty()) {
            CartV2.instance.addItem(foodId);
            scanMenuActivity.updateCartView();
            RecyclerView.Adapter adapter = scanMenuActivity.adapter;
            if (adapter != null) {
                // Only row 0 is redrawn, not the whole list.
                adapter.notifyItemChanged(0);
            }
            ScanMenuBinding scanMenuBinding = scanMenuActivity.binding;
            if (scanMenuBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            View view = scanMenuBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
            String addedText = scanMenuActivity.getString(R.string.item_added_successfully_to_cart);
            Intrinsics.checkNotNullExpressionValue(addedText, "getString(...)");
            String message = String.format(androidx.work.impl.model.f_2.W(addedText), Arrays.copyOf(new Object[]{foodItem.getFoodname()}, 1));
            ScanMenuBinding scanMenuBinding2 = scanMenuActivity.binding;
            if (scanMenuBinding2 != null) {
                AppUtils.showSnackbar(view, message, 3000, 0, null, "#43a047", null, scanMenuBinding2.snackbarAnchor, null, 344);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // String.valueOf turns a null foodid into the text "null", and the same converted id is
        // used to look up the current cart item sent along.
        scanMenuActivity.selectedFoodId = String.valueOf(foodItem.getFoodid());
        Intent intent = new Intent(scanMenuActivity, SubMenuActivity.class);
        intent.putExtra("foodid", foodItem.getFoodid());
        intent.putExtra("cartorderitem", CartV2.instance.getCartItem(String.valueOf(foodItem.getFoodid())));
        scanMenuActivity.startActivityForResult(intent, 7672);
        return Unit.INSTANCE;
    }
}
