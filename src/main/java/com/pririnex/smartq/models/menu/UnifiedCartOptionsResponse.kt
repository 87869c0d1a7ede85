package com.pririnex.smartq.models.menu

/**
 * The server's answer to a chosen cart option: a message to show ("message") or the charges the
 * option adds ("cart_extra_charges").
 */
data class UnifiedCartOptionsResponse(val type: String?, val displayMessage: String?, val deliveryPrice: Double?)
