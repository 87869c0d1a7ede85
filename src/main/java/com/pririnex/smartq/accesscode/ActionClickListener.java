/*
 * A click listener whose type picks the reaction; the only branch with a visible effect expands a
 * collapsed list row.
 */
package com.pririnex.smartq.accesscode;

import android.view.View;

import com.pririnex.smartq.adapter.ExpandViewHolder;
import com.pririnex.smartq.adapter.ItemListAdapter;
import com.pririnex.smartq.chekout.CartSummaryActivity;
import com.pririnex.smartq.chekout.views.PaymentInfoActivity;
import com.pririnex.smartq.global_search.GlobalSearchActivity;
import com.pririnex.smartq.home.history.OrderAndSlotHistoryFragment;
import com.pririnex.smartq.home.menu.MenuFragment;
import com.pririnex.smartq.login.login.LoginFragment;

public final class ActionClickListener implements View.OnClickListener {

    public final int type;

    public ActionClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                int i = AccessCodeActivity.DEFAULT_FLAG;
                break;
            } case 1: {
                // The clicked view's tag must be its ExpandViewHolder. A tag of another type
                // throws ClassCastException, and a null tag throws NullPointerException on the
                // binding access.
                Object tag = view.getTag();
                ExpandViewHolder n = (ExpandViewHolder) tag;
                // The expanded layout is shown and the collapsed one hidden. toggleView is then
                // clicked in code, so whatever listener it carries runs as if the user had tapped
                // it.
                n.binding.expandedLayout.setVisibility(View.VISIBLE);
                n.binding.collapsedLayout.setVisibility(View.GONE);
                n.binding.toggleView.performClick();
                break;
            } case 2: {
                int i = ItemListAdapter.DEFAULT_FLAG;
                break;
            }  case 3: {
                int i = CartSummaryActivity.DEFAULT_FLAG;
                break;
            } case 4: {
                int i = PaymentInfoActivity.DEFAULT_FLAG;
                break;
            } case 5: {
                int i = GlobalSearchActivity.DEFAULT_FLAG;
                break;
            } case 6: {
                int i = OrderAndSlotHistoryFragment.DEFAULT_FLAG;
                break;
            } case 7: {
                int i = MenuFragment.DEFAULT_FLAG;
                break;
            } default: {
                int i = LoginFragment.DEFAULT_FLAG;
                break;
            }
        }
    }
}
