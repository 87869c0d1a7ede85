package com.pririnex.smartq.models.ordersandslots

/**
 * A pickup code the server made for an order, and how many seconds it stays valid.
 */
data class GenarateQrCodeResponse(val pickupCode: String?, val expiryTime: Double?)
