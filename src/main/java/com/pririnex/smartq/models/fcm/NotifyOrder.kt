package com.pririnex.smartq.models.fcm

/**
 * An order or slot push.
 */
data class NotifyOrder(val title: String?, val subtitle: String?, val orderid: String?)
