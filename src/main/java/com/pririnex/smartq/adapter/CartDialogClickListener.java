/*
 * A button of the app's confirmation dialogs, by kind: 11 empties the cart the scan menu asked
 * about, and the scan menu shows it again; 3, the Flutter host's "clear the cart?" on leaving a
 * restaurant, empties the cart and leaves; 5 de-links the wallet the payment-methods screen asked
 * about. Each other kind is written by the job whose dialog it serves.
 */
package com.pririnex.smartq.adapter;

import android.content.Context;
import android.content.DialogInterface;

import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.flutter_communication.FlutterCommunicationFragment;
import com.pririnex.smartq.home.account.savedCards.PaymentMethodsActivity;
import com.pririnex.smartq.models.wallet.model.OtherWalletModel;
import com.pririnex.smartq.payment.otherWallets.OtherWalletsViewModel;
import com.pririnex.smartq.payment.otherWallets.WalletType;
import com.pririnex.smartq.scanandgo.ScanMenuViewModel;

import java.lang.ref.WeakReference;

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
            if (target instanceof ScanMenuViewModel) {
                ScanMenuViewModel viewModel = (ScanMenuViewModel) target;
                viewModel.hasMenu.setValue(viewModel.hasMenu.getValue());
            }
        } else if (kind == 5) {
            PaymentMethodsActivity activity = (PaymentMethodsActivity) context;
            String id = ((OtherWalletModel) target).getId();
            for (WalletType type : WalletType.values()) {
                if (type.getId().equals(id)) {
                    OtherWalletsViewModel wallets = activity.walletsIntegrationViewModel;
                    wallets.initWallet(type, activity, new WeakReference<>(activity), new WeakReference<>(activity.cartView));
                    wallets.getWalletManager().deLink();
                }
            }
        } else if (kind == 3) {
            ((FlutterCommunicationFragment) context).getViewModel().clearCart();
            ((FlutterCommunicationFragment) context).finish();
        }
        dialog.dismiss();
    }
}
