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
    public final Object invoke(Object obj) {
        PaymentMethodsActivity paymentMethodsActivity = this.activity;
        switch (kind) {
            case 0:
                return invoke$lambda$0(paymentMethodsActivity, (Boolean) obj);
            case 1:
                return invoke$lambda$1(paymentMethodsActivity, (String) obj);
            case 2:
                return invoke$lambda$8(paymentMethodsActivity, (AddCardResponse) obj);
            case 3:
                return invoke$lambda$3(paymentMethodsActivity, (String) obj);
            case 4:
                return invoke$lambda$4(paymentMethodsActivity, (String) obj);
            case 5:
                return invoke$lambda$10(paymentMethodsActivity, (ArrayList) obj);
            case 6:
                return invoke$lambda$5(paymentMethodsActivity, (String) obj);
            default:
                // Covers kind 7 and any unknown kind, casting the value to List.
                return invoke$lambda$2(paymentMethodsActivity, (List) obj);
        }
    }

    private static final Unit invoke$lambda$2(PaymentMethodsActivity paymentMethodsActivity, List list) {
        // A null or empty list hides the wallet section and sets comingSoonText from the inverse
        // of isPaymentEnabled; a non-empty list shows the section.
        if (list != null && !list.isEmpty()) {
            paymentMethodsActivity.getBinding().otherWalletsRecyclerView.setVisibility(0);
            paymentMethodsActivity.getBinding().otherWalletsTitle.setVisibility(0);
            // A LinearLayoutManager lays items out vertically. The layout manager and adapter are
            // set again on each emission, always using the adapter from the activity's delegate.
            paymentMethodsActivity.getBinding().otherWalletsRecyclerView.setLayoutManager(new LinearLayoutManager(paymentMethodsActivity));
            Lazy otherWalletsAdapter = paymentMethodsActivity.otherWalletsAdapter$delegate;
            OtherWalletsAdapter adapter = (OtherWalletsAdapter) otherWalletsAdapter.getValue();
            paymentMethodsActivity.getBinding().otherWalletsRecyclerView.setAdapter(adapter);
            ((OtherWalletsAdapter) otherWalletsAdapter.getValue()).submitList(list);
        } else {
            TextView view = paymentMethodsActivity.getBinding().comingSoonText;
            Intrinsics.checkNotNullExpressionValue(view, "comingSoonText");
            Z.w0(view, !PaymentMethodsActivity.isPaymentEnabled());

            paymentMethodsActivity.getBinding().otherWalletsRecyclerView.setVisibility(View.GONE);
            paymentMethodsActivity.getBinding().otherWalletsTitle.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$0(PaymentMethodsActivity paymentMethodsActivity, Boolean bool) {
        // A null value skips the progress-layout update.
        if (bool != null) {
            CustomProgressLayout customProgressLayout = paymentMethodsActivity.getBinding().customProgressLayout;
            Intrinsics.checkNotNullExpressionValue(customProgressLayout, "customProgressLayout");
            AppUtils.setLoading(customProgressLayout, bool, "");
        }
        // While loading, the list is made INVISIBLE rather than GONE, so it keeps its space, and
        // the title is hidden. When loading ends only the list is shown again; the title comes
        // back only through the otherWallets handler.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            paymentMethodsActivity.getBinding().otherWalletsTitle.setVisibility(View.GONE);
            paymentMethodsActivity.getBinding().otherWalletsRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            paymentMethodsActivity.getBinding().otherWalletsRecyclerView.setVisibility(0);
        }
        CustomProgressLayout customProgressLayout2 = paymentMethodsActivity.getBinding().customProgressLayout;
        Intrinsics.checkNotNullExpressionValue(customProgressLayout2, "customProgressLayout");
        // A zero delay still posts the runnable to the view's queue, so it runs on a later pass of
        // the main thread instead of inline.
        customProgressLayout2.postDelayed(new com.google.android.gms.stats.b_2(customProgressLayout2, 9), 0L);
        // Saved cards show only when loading has ended and payments are enabled. For example,
        // loading false with brand smartq still gives GONE.
        paymentMethodsActivity.getBinding().savedCardsLayout.setVisibility(!Intrinsics.areEqual(bool, Boolean.TRUE) && PaymentMethodsActivity.isPaymentEnabled() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    public static final Unit invoke$lambda$1(PaymentMethodsActivity this$0, String it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Shown with an empty title and the emitted text as the message.
        AppUtils.showMessage(this$0, "", it);
        return Unit.INSTANCE;
    }

    public static final Unit invoke$lambda$3(PaymentMethodsActivity paymentMethodsActivity, String str) {
        // The value for a deleted card is ignored; the list is reloaded with mask 6.
        PaymentMethodsViewModel.sendManageCardRequest$default(paymentMethodsActivity.getViewModel(), "list", null, null, 6);
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$4(PaymentMethodsActivity paymentMethodsActivity, String str) {
        // Any action value triggers the same list reload.
        PaymentMethodsViewModel.sendManageCardRequest$default(paymentMethodsActivity.getViewModel(), "list", null, null, 6);
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$5(PaymentMethodsActivity paymentMethodsActivity, String str) {
        // Link values also only reload the card list.
        PaymentMethodsViewModel.sendManageCardRequest$default(paymentMethodsActivity.getViewModel(), "list", null, null, 6);
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$8(PaymentMethodsActivity paymentMethodsActivity, AddCardResponse addCardResponse) {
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

    public static final Unit invoke$lambda$10(PaymentMethodsActivity this$0, ArrayList arrayList) {
        if (arrayList != null && !arrayList.isEmpty()) {
            // If the adapter is still toggled, it is flipped back and every row is rebound, with
            // the current list passed as payload.
            if (this$0.getSavedCardsAdapter().toggled) {
                SavedCardsAdapter adapter = this$0.getSavedCardsAdapter();
                adapter.toggled ^= true;
                adapter.notifyItemRangeChanged(0, adapter.getCurrentList().size(), adapter.getCurrentList());
            }
            this$0.getBinding().savedCardsRecyclerView.setVisibility(View.VISIBLE);
            this$0.getBinding().emptyCardsImage.setVisibility(View.GONE);
            this$0.getBinding().emptyCardsText.setVisibility(View.GONE);
            // Vertical layout, as for the wallet list; the adapter is reattached on every
            // emission.
            this$0.getBinding().savedCardsRecyclerView.setLayoutManager(new LinearLayoutManager(this$0));
            this$0.getBinding().savedCardsRecyclerView.setAdapter(this$0.getSavedCardsAdapter());

            this$0.getSavedCardsAdapter().submitList(arrayList);

            // When the first card is already default, the list keeps the order it arrived in;
            // otherwise it is re-sorted.
            if (Intrinsics.areEqual(((Savedcard) CollectionsKt.first(arrayList)).getDefault(), Boolean.TRUE)) {
                this$0.getSavedCardsAdapter().submitList(arrayList);
            } else {
                // Default card first
                this$0.getSavedCardsAdapter().submitList(CollectionsKt.sortedWith(arrayList, new Comparator<Object>() {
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
            this$0.getBinding().savedCardsRecyclerView.setVisibility(View.GONE);
            this$0.getBinding().emptyCardsImage.setVisibility(0);
            this$0.getBinding().emptyCardsText.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
