package com.pririnex.smartq.models.payment

/**
 * A card the user saved for payments.
 */
data class Savedcard(val id: String?, val mask: String? = null, val default: Boolean? = null)
