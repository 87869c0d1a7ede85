package com.pririnex.smartq.home.foodcourt

import com.pririnex.smartq.models.foodcourt.BookDynamicSlotResponse

/**
 * The outcome of booking a slot at a restaurant: booked, or refused with the server's message.
 */
sealed class SlotEvent

data class SlotBookedEvent(val booking: BookDynamicSlotResponse) : SlotEvent()

data class SlotErrorEvent(val message: String) : SlotEvent()
