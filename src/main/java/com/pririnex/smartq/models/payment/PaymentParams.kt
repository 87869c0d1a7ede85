package com.pririnex.smartq.models.payment

/**
 * The ways to pay for an order: its extras hold the saved cards.
 */
data class PaymentParams(val extras: PaymentExtras?)

/**
 * The saved cards offered for paying.
 */
data class PaymentExtras(val savedcards: MutableList<Savedcard>?)
