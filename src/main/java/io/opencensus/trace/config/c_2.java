/*
 * The order alert dialog's factory under the short name the app's code calls: p makes the dialog
 * for a refused order and the listener of its button.
 */
package io.opencensus.trace.config;

import com.pririnex.smartq.chekout.CheckoutResultListener;
import com.pririnex.smartq.dialog.OrderAlertDialogFragment;
import com.pririnex.smartq.models.order.PlaceOrderFailResponse;

public final class c_2 {
    private c_2() {
    }

    public static OrderAlertDialogFragment p(PlaceOrderFailResponse response, CheckoutResultListener listener) {
        return OrderAlertDialogFragment.newInstance(response, listener);
    }
}
