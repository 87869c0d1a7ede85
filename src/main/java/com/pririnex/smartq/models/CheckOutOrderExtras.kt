package com.pririnex.smartq.models

/**
 * A placed order as the server confirms it: its id, status, the code shown at pickup and the
 * restaurant's disclaimer.
 */
data class CheckOutOrderExtras(val orderid: String?, val orderStatus: String?, val qrcode: String?, val disclaimer: String?)
