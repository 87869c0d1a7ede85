package com.pririnex.smartq.payment.otherWallets

/**
 * The third-party wallets a user can link and pay with, by the id the server gives each.
 */
enum class WalletType(val id: String) {
    AMAZON_PAY("amazonpaywallet"),
    SODEXO("sodexo")
}
