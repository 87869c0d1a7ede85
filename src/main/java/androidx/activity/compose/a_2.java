/*
 * An activity-result callback of the app's screens, by kind: 10 takes the payment-methods
 * screen's card checkout back: a finished payment is verified with the server, a cancelled one
 * told to the user.
 */
package androidx.activity.compose;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.home.account.savedCards.PaymentMethodsActivity;
import com.pririnex.smartq.home.account.savedCards.PaymentMethodsViewModel;
import com.pririnex.smartq.utils.AppUtils;

public final class a_2 implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        PaymentMethodsActivity activity = (PaymentMethodsActivity) target;
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String transactionId = result.getData().getStringExtra("payment_txn_id");
            PaymentMethodsViewModel.sendManageCardRequest(activity.getViewModel(), "verify-transaction", null, transactionId, 2);
        } else {
            AppUtils.showMessage(activity, "", activity.getString(R.string.cancelled_by_user));
        }
    }
}
