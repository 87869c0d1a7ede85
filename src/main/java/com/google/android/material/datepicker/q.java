/*
 * A click listener of the app's screens, by kind: 22 closes IntentAuthActivity from its error state;
 * 19 asks for a new card's checkout on the payment-methods screen.
 */
package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

import com.pririnex.smartq.home.account.savedCards.PaymentMethodsActivity;
import com.pririnex.smartq.home.account.savedCards.PaymentMethodsViewModel;

public final class q implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public q(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 22) {
            ((Activity) target).finish();
        } else if (kind == 19) {
            PaymentMethodsViewModel.sendManageCardRequest(((PaymentMethodsActivity) target).getViewModel(), "add", null, null, 6);
        }
    }
}
