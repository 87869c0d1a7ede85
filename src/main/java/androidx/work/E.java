/*
 * Binding adapter of the order-history card: E shows an order's status in words.
 * And three of Stripe's composables (its SDK is not served), each an empty box in a restart group
 * that its restart lambda (J, kinds 9 and 19; lazy.n, variant 9) composes again.
 */
package androidx.work;

import android.widget.TextView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.models.ordersandslots.Order;
import androidx.compose.animation.core.J;
import androidx.compose.runtime.Composer;
import com.stripe.android.uicore.EmptyContent;
import androidx.compose.foundation.lazy.n;
import androidx.compose.ui.Modifier;

public final class E {
    private E() {
    }

    /** The words for the order's status; a status without words is shown as it came. */
    public static void E(TextView view, Order order) {
        String status = order != null ? order.getOrderstatus() : null;
        if (status == null) {
            view.setText("");
            return;
        }
        switch (status) {
            case "orderpaypending":
                view.setText(R.string.order_status_payment_pending);
                break;
            case "paymentfailed":
                view.setText(R.string.order_status_payment_failed);
                break;
            case "paid":
                view.setText(R.string.order_status_paid);
                break;
            case "pushed":
                view.setText(R.string.order_status_preparing);
                break;
            case "ready":
                view.setText(R.string.order_status_ready);
                break;
            case "failed":
                view.setText(R.string.order_status_failed);
                break;
            case "ORDER SERVED":
                view.setText(R.string.order_status_served);
                break;
            default:
                view.setText(status);
        }
    }

    public static void c(com.stripe.android.paymentsheet.addresselement.B state, Composer composer, int changed) {
        EmptyContent.compose(composer, 0x53500009, null, new J(changed, 9, state));
    }

    public static void a(com.stripe.android.ui.core.elements.k_2 state, Composer composer, int changed) {
        EmptyContent.compose(composer, 0x53500013, null, new J(changed, 19, state));
    }

    public static void e(Modifier modifier, com.stripe.android.paymentsheet.ui.i1 state, Composer composer, int changed, int defaults) {
        EmptyContent.compose(composer, 0x53510009, modifier, new n(modifier, state, changed, defaults, 9));
    }
}
