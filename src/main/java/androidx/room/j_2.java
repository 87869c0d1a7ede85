/*
 * A Runnable of the app's screens, by kind: 27 ends the payment-methods screen's loading, 28 takes
 * IntentAuthActivity to the home dashboard.
 */
package androidx.room;

import com.pririnex.smartq.home.account.savedCards.PaymentMethodsViewModel;
import com.pririnex.smartq.intent_auth.IntentAuthActivity;

public final class j_2 implements Runnable {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 27) {
            ((PaymentMethodsViewModel) target).isLoading.setValue(Boolean.FALSE);
        } else if (kind == 28) {
            ((IntentAuthActivity) target).goToHomeDashboard();
        }
    }
}
