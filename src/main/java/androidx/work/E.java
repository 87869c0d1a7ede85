/*
 * Binding adapter of the order-history card: E shows an order's status in words.
 */
package androidx.work;

import android.widget.TextView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.models.ordersandslots.Order;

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
}
