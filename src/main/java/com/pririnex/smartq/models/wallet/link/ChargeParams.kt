package com.pririnex.smartq.models.wallet.link

/**
 * A payment to charge to a linked wallet: for Amazon Pay, the payment URL the server gave.
 */
sealed class ChargeParams {
    class AmazonChargeParams(val url: String) : ChargeParams()
}
