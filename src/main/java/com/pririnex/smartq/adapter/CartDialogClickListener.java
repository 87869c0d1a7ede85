/*
 * A button of the app's confirmation dialogs, by kind: 11 empties the cart the scan menu asked
 * about; 3, the Flutter host's "clear the cart?" on leaving a restaurant, empties the cart and
 * leaves. Each other kind is written by the job whose dialog it serves.
 */
package com.pririnex.smartq.adapter;

import android.content.Context;
import android.content.DialogInterface;

import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.flutter_communication.FlutterCommunicationFragment;

public final class CartDialogClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final Object target;
    public final int kind;

    public CartDialogClickListener(Context context, Object target, int kind) {
        this.context = context;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 11) {
            CartV2.instance = new CartV2();
        } else if (kind == 3) {
            ((FlutterCommunicationFragment) context).getViewModel().clearCart();
            ((FlutterCommunicationFragment) context).finish();
        }
        dialog.dismiss();
    }
}
