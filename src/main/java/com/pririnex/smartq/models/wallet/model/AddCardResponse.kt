package com.pririnex.smartq.models.wallet.model

/**
 * Where the user adds a card: the checkout page and the payment transaction it opens.
 */
data class AddCardResponse(val checkoutUrl: String?, val paymentTransactionId: String?)
