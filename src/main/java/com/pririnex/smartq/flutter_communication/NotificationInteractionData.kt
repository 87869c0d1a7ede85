/*
 * Carries a tapped notification's JSON payload; order id and status default to empty.
 */
package com.pririnex.smartq.flutter_communication

data class NotificationInteractionData(
    var title: String?,
    var actionPath: String?,
    var adLink: String?,
    var screenName: String?,
    var orderid: String? = "",
    var orderstatus: String? = ""
)
