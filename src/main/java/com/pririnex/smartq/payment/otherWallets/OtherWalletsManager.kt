package com.pririnex.smartq.payment.otherWallets

/**
 * Whether a wallet is linked to the user's account.
 */
class OtherWalletsManager(val type: WalletType) {
    var linked = false

    fun deLink() {
        linked = false
    }
}
