package com.pririnex.smartq.models.foodcourt

/**
 * A time slot of a food court, whether the user has booked it and, once booked, its code.
 */
data class Slot @JvmOverloads constructor(
    val slotid: String?,
    val time: String?,
    var user_booked: Boolean = false,
    var qrcode: String? = null
)
