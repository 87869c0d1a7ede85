/*
 * The screen whose saved cards a SavedCardsAdapter lists: a card's row deletes it or makes it the
 * default through the screen's PaymentMethodsViewModel.
 */
package com.pririnex.smartq.home.account.wallet.manageSaveCards;

import com.pririnex.smartq.home.account.savedCards.PaymentMethodsViewModel;
import com.pririnex.smartq.models.payment.Savedcard;

public interface SavedCardsListener {
    PaymentMethodsViewModel getViewModel();

    default void onDeleteCard(Savedcard card) {
        PaymentMethodsViewModel.sendManageCardRequest(getViewModel(), "delete", card.getId(), null, 4);
    }

    default void onMakeDefault(Savedcard card) {
        PaymentMethodsViewModel.sendManageCardRequest(getViewModel(), "default-card", card.getId(), null, 4);
    }
}
