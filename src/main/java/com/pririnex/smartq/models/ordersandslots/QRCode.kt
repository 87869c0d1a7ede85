package com.pririnex.smartq.models.ordersandslots

/**
 * A QR code of an order, shown at the counter, with the order's status.
 */
data class QRCode @JvmOverloads constructor(val orderid: String?, var orderStatus: String?, val value: String? = null)
