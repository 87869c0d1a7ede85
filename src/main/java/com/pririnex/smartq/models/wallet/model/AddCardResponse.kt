package com.pririnex.smartq.models.wallet.model

/**
 * Where the user adds a card: the checkout page, the payment transaction it opens and the payment
 * gateway's parameters (the address the gateway returns to when the payment is done).
 */
data class AddCardResponse @JvmOverloads constructor(
    val checkoutUrl: String?,
    val paymentTransactionId: String?,
    val pgParams: PgParams? = null
)

/**
 * A payment gateway's parameters: the address it returns to when the payment is done.
 */
data class PgParams(val pgResponseUrl: String?)
