/*
 * Turns each value emitted by PaymentMethodsViewModel into screen updates on
 * PaymentMethodsActivity. One class serves all eight observers: kind, fixed at construction,
 * chooses the handler in invoke and the type the value is cast to, so it must match the LiveData
 * the observer was registered on. The delete, action and link handlers ignore their value and
 * request a fresh card list, whose reply comes back through the cards handler. The loading and
 * other-wallets handlers both set the wallet list's visibility, so whichever runs last decides it.
 */
package com.pririnex.smartq.home.account.savedCards;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.internal.model.Z;
import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.home.account.wallet.manageSaveCards.SavedCardsAdapter;
import com.pririnex.smartq.models.payment.Savedcard;
import com.pririnex.smartq.models.wallet.model.AddCardResponse;
import com.pririnex.smartq.models.wallet.model.PgParams;
import com.pririnex.smartq.payment.otherWallets.OtherWalletsAdapter;
import com.pririnex.smartq.utils.AppUtils;
import com.pririnex.smartq.views.CustomProgressLayout;
import com.pririnex.smartq.webutils.WebAppViewActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodsObserver implements Function1 {
    /**
     * Values 0 to 6 pick a specific handler; 7 and any other value reach the otherWallets handler
     * through the default case.
     */
    public final int kind;
    public final PaymentMethodsActivity activity;

    public PaymentMethodsObserver(PaymentMethodsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Each kind handles one LiveData of PaymentMethodsViewModel.
    @Override
    public final Object invoke(Object value) {
        PaymentMethodsActivity paymentMethodsActivity = this.activity;
        switch (kind) {
            case 0:
                return onLoading(paymentMethodsActivity, (Boolean) value);
            case 1:
                return onMessage(paymentMethodsActivity, (String) value);
            case 2:
                return onAddCard(paymentMethodsActivity, (AddCardResponse) value);
            case 3:
                return onCardDeleted(paymentMethodsActivity, (String) value);
            case 4:
                return onAction(paymentMethodsActivity, (String) value);
            case 5:
                return onCards(paymentMethodsActivity, (ArrayList) value);
            case 6:
                return onLink(paymentMethodsActivity, (String) value);
            default:
                // Covers kind 7 and any unknown kind, casting the value to List.
                return onOtherWallets(paymentMethodsActivity, (List) value);
        }
    }

    private static final Unit onOtherWallets(PaymentMethodsActivity paymentMethodsActivity, List list) {
        // A null or empty list hides the wallet section and sets comingSoonText from the inverse
        // of isPaymentEnabled; a non-empty list shows the section.
        if (list != null && !list.isEmpty()) {
            paymentMethodsActivity.getBinding().otherWalletsRecyclerView.setVisibility(View.VISIBLE);
            paymentMethodsActivity.getBinding().otherWalletsTitle.setVisibility(View.VISIBLE);
            // A LinearLayoutManager lays items out vertically. The layout manager and adapter are
            // set again on each emission, always using the adapter from the activity's delegate.
            paymentMethodsActivity.getBinding().otherWalletsRecyclerView.setLayoutManager(new LinearLayoutManager(paymentMethodsActivity));
            Lazy adapterLazy = paymentMethodsActivity.otherWalletsAdapterLazy;
            OtherWalletsAdapter adapter = (OtherWalletsAdapter) adapterLazy.getValue();
            paymentMethodsActivity.getBinding().otherWalletsRecyclerView.setAdapter(adapter);
            ((OtherWalletsAdapter) adapterLazy.getValue()).submitList(list);
        } else {
            TextView view = paymentMethodsActivity.getBinding().comingSoonText;
            Intrinsics.checkNotNullExpressionValue(view, "comingSoonText");
            Z.w0(view, !PaymentMethodsActivity.isPaymentEnabled());

            paymentMethodsActivity.getBinding().otherWalletsRecyclerView.setVisibility(View.GONE);
            paymentMethodsActivity.getBinding().otherWalletsTitle.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onLoading(PaymentMethodsActivity paymentMethodsActivity, Boolean loading) {
        // A null value skips the progress-layout update.
        if (loading != null) {
            CustomProgressLayout customProgressLayout = paymentMethodsActivity.getBinding().customProgressLayout;
            Intrinsics.checkNotNullExpressionValue(customProgressLayout, "customProgressLayout");
            AppUtils.setLoading(customProgressLayout, loading, "");
        }
        // While loading, the list is made INVISIBLE rather than GONE, so it keeps its space, and
        // the title is hidden. When loading ends only the list is shown again; the title comes
        // back only through the otherWallets handler.
        if (Intrinsics.areEqual(loading, Boolean.TRUE)) {
            paymentMethodsActivity.getBinding().otherWalletsTitle.setVisibility(View.GONE);
            paymentMethodsActivity.getBinding().otherWalletsRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            paymentMethodsActivity.getBinding().otherWalletsRecyclerView.setVisibility(View.VISIBLE);
        }
        CustomProgressLayout progressLayout = paymentMethodsActivity.getBinding().customProgressLayout;
        Intrinsics.checkNotNullExpressionValue(progressLayout, "customProgressLayout");
        // A zero delay still posts the runnable to the view's queue, so it runs on a later pass of
        // the main thread instead of inline.
        progressLayout.postDelayed(new com.google.android.gms.stats.b_2(progressLayout, 9), 0L);
        // Saved cards show only when loading has ended and payments are enabled. For example,
        // loading false with brand smartq still gives GONE.
        paymentMethodsActivity.getBinding().savedCardsLayout.setVisibility(!Intrinsics.areEqual(loading, Boolean.TRUE) && PaymentMethodsActivity.isPaymentEnabled() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    public static final Unit onMessage(PaymentMethodsActivity activity, String message) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Shown with an empty title and the emitted text as the message.
        AppUtils.showMessage(activity, "", message);
        return Unit.INSTANCE;
    }

    public static final Unit onCardDeleted(PaymentMethodsActivity paymentMethodsActivity, String value) {
        // The value for a deleted card is ignored; the list is reloaded with mask 6.
        PaymentMethodsViewModel.sendManageCardRequest(paymentMethodsActivity.getViewModel(), "list", null, null, 6);
        return Unit.INSTANCE;
    }

    private static final Unit onAction(PaymentMethodsActivity paymentMethodsActivity, String value) {
        // Any action value triggers the same list reload.
        PaymentMethodsViewModel.sendManageCardRequest(paymentMethodsActivity.getViewModel(), "list", null, null, 6);
        return Unit.INSTANCE;
    }

    private static final Unit onLink(PaymentMethodsActivity paymentMethodsActivity, String value) {
        // Link values also only reload the card list.
        PaymentMethodsViewModel.sendManageCardRequest(paymentMethodsActivity.getViewModel(), "list", null, null, 6);
        return Unit.INSTANCE;
    }

    private static final Unit onAddCard(PaymentMethodsActivity paymentMethodsActivity, AddCardResponse addCardResponse) {
        // Without a checkout URL nothing is launched.
        if (addCardResponse.getCheckoutUrl() != null) {
            Intent intent = new Intent(paymentMethodsActivity, (Class<?>) WebAppViewActivity.class);
            intent.putExtra("linkurl", addCardResponse.getCheckoutUrl());
            intent.putExtra("title", paymentMethodsActivity.getString(R.string.add_card));
            PgParams pgParams = addCardResponse.getPgParams();
            // pg_response_url is null when the response has no PgParams.
            intent.putExtra("pg_response_url", pgParams != null ? pgParams.getPgResponseUrl() : null);
            intent.putExtra("payment_txn_id", addCardResponse.getPaymentTransactionId());
            intent.putExtra("shareable", false);
            intent.putExtra("closewocheck", false);
            // Handed to activityResultLauncher, so the web page's result reaches the callback
            // registered in the activity's constructor, not onActivityResult.
            paymentMethodsActivity.activityResultLauncher.launch(intent, null);
        }
        return Unit.INSTANCE;
    }

    public static final Unit onCards(PaymentMethodsActivity activity, ArrayList cards) {
        if (cards != null && !cards.isEmpty()) {
            // If the adapter is still toggled, it is flipped back and every row is rebound, with
            // the current list passed as payload.
            if (activity.getSavedCardsAdapter().toggled) {
                SavedCardsAdapter adapter = activity.getSavedCardsAdapter();
                adapter.toggled ^= true;
                adapter.notifyItemRangeChanged(0, adapter.getCurrentList().size(), adapter.getCurrentList());
            }
            activity.getBinding().savedCardsRecyclerView.setVisibility(View.VISIBLE);
            activity.getBinding().emptyCardsImage.setVisibility(View.GONE);
            activity.getBinding().emptyCardsText.setVisibility(View.GONE);
            // Vertical layout, as for the wallet list; the adapter is reattached on every
            // emission.
            activity.getBinding().savedCardsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            activity.getBinding().savedCardsRecyclerView.setAdapter(activity.getSavedCardsAdapter());

            activity.getSavedCardsAdapter().submitList(cards);

            // When the first card is already default, the list keeps the order it arrived in;
            // otherwise it is re-sorted.
            if (Intrinsics.areEqual(((Savedcard) CollectionsKt.first(cards)).getDefault(), Boolean.TRUE)) {
                activity.getSavedCardsAdapter().submitList(cards);
            } else {
                // Default card first
                activity.getSavedCardsAdapter().submitList(CollectionsKt.sortedWith(cards, new Comparator<Object>() {
                    @Override
                    public final int compare(Object first, Object second) {
                        Boolean isDefault = Boolean.TRUE;
                        return kotlin.comparisons.ComparisonsKt.compareValues(
                                Intrinsics.areEqual(((Savedcard) second).getDefault(), isDefault),
                                Intrinsics.areEqual(((Savedcard) first).getDefault(), isDefault));
                    }
                }));
            }
        } else {
            // A null or empty list shows the empty-state image and text instead of the list.
            activity.getBinding().savedCardsRecyclerView.setVisibility(View.GONE);
            activity.getBinding().emptyCardsImage.setVisibility(View.VISIBLE);
            activity.getBinding().emptyCardsText.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
