package com.pririnex.smartq.payment.otherWallets

/**
 * The third-party wallets a user can link and pay with.
 */
enum class WalletType {
    AMAZON_PAY
}
