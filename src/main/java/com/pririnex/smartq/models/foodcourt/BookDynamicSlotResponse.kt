package com.pririnex.smartq.models.foodcourt

/**
 * A slot booked at a restaurant: the booking, the restaurant and the slot.
 */
data class BookDynamicSlotResponse(val bookingid: String?, val restaurantid: String?, val slot: String?)
