package com.pririnex.smartq.models.foodcourt

/**
 * A booked slot as the server confirms it: the code shown at the counter.
 */
data class SlotBookDTO(val qrcode: String?)
