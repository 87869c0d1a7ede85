package com.pririnex.smartq.models.foodcourt

/**
 * What a slot is booked for when an order comes with it (such as a meal box).
 */
data class SlotOption(val id: String?, val name: String?)
