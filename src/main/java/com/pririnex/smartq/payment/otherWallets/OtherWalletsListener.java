/*
 * The screen whose other wallets an OtherWalletsAdapter lists: a wallet's row links it, or asks
 * whether to de-link it when it is linked.
 */
package com.pririnex.smartq.payment.otherWallets;

import com.pririnex.smartq.models.wallet.model.OtherWalletModel;

public interface OtherWalletsListener {
    void onWalletSelected(OtherWalletModel wallet);

    void showDelinkDialog(OtherWalletModel wallet);
}
