/*
 * A failure listener of the app's screens, by kind: 17 shows IntentAuthActivity's invalid-link
 * state when its dynamic link cannot be read. As a refresh listener, kind 12 lists the
 * payment-methods screen's cards again (the list's own progress shows, not the swipe's).
 */
package com.google.firebase.crashlytics.internal.concurrency;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.pririnex.smartq.home.account.savedCards.PaymentMethodsActivity;
import com.pririnex.smartq.home.account.savedCards.PaymentMethodsViewModel;
import com.pririnex.smartq.intent_auth.IntentAuthActivity;
import com.pririnex.smartq.intent_auth.InvalidLinkStateKt;

public final class b_2 implements OnFailureListener, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        if (kind == 17) {
            InvalidLinkStateKt.showInvalidLink((IntentAuthActivity) target);
        }
    }

    @Override
    public void onRefresh() {
        if (kind == 12) {
            PaymentMethodsActivity activity = (PaymentMethodsActivity) target;
            activity.getBinding().swipeRefreshLayout.setRefreshing(false);
            PaymentMethodsViewModel.sendManageCardRequest(activity.getViewModel(), "list", null, null, 6);
        }
    }
}
