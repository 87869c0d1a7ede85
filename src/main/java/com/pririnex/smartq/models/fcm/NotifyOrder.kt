package com.pririnex.smartq.models.fcm

/**
 * An order or slot push: its type ("order" or "slot"), the order and its new status.
 */
data class NotifyOrder(
    val title: String?,
    val subtitle: String?,
    val orderid: String?,
    val pushtype: String? = null,
    val orderstatus: String? = null
)
