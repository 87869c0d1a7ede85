package com.pririnex.smartq.models.fcm

/**
 * The notification channel a push is shown on: its id and the name users see.
 */
data class FCMChannel(val channeID: Int, val channelName: String?)
