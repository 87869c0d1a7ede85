package com.pririnex.smartq.fragment

import com.pririnex.smartq.models.foodcourt.Slot
import com.pririnex.smartq.models.foodcourt.SlotOption

/**
 * A screen that hears of a slot booked in the slot booking dialog: with the option of the order
 * it was booked for, or on its own.
 */
interface SlotBookListener {
    fun onSlotOrderBooked(slot: Slot, option: SlotOption?)
    fun onSlotBooked(slot: Slot, fromOrder: Boolean)
}
