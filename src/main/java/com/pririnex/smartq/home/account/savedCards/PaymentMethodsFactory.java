/*
 * Supplies the objects behind the activity's three delegates, chosen by kind: 0 gives the
 * ActivityPaymentMethodsBinding for activity_payment_methods, 1 a SavedCardsAdapter, and any other
 * kind an OtherWalletsAdapter, each built from the activity.
 */
package com.pririnex.smartq.home.account.savedCards;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.databinding.ActivityPaymentMethodsBinding;
import com.pririnex.smartq.home.account.wallet.manageSaveCards.SavedCardsAdapter;
import com.pririnex.smartq.payment.otherWallets.OtherWalletsAdapter;

public final class PaymentMethodsFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PaymentMethodsActivity activity;

    public PaymentMethodsFactory(PaymentMethodsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        PaymentMethodsActivity paymentMethodsActivity = this.activity;
        switch (kind) {
            case 0:
                return (ActivityPaymentMethodsBinding) androidx.databinding.DataBindingUtil.setContentView(
                        paymentMethodsActivity,
                        R.layout.activity_payment_methods
                );
            case 1:
                return new SavedCardsAdapter(
                        paymentMethodsActivity
                );
            // The default case also catches kind 2, which the activity uses for its other-wallets
            // delegate.
            default:
                return new OtherWalletsAdapter(paymentMethodsActivity);
        }
    }
}
