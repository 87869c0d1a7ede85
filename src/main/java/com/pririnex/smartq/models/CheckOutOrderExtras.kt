package com.pririnex.smartq.models

/**
 * A placed order as the server confirms it: its id, status, the code shown at pickup, the
 * restaurant's disclaimer and, for an order paid by card, the payment's page.
 */
data class CheckOutOrderExtras(val orderid: String?, val orderStatus: String?, val qrcode: String?, val disclaimer: String?, val paymentUrl: String? = null)
