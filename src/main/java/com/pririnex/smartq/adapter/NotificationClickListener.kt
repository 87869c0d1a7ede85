package com.pririnex.smartq.adapter

/**
 * Hears a tap on a notification of the inbox that names an action path.
 */
interface NotificationClickListener {
    fun sendAction(actionPath: String)
}
