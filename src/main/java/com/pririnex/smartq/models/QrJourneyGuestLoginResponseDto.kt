package com.pririnex.smartq.models

import com.pririnex.smartq.models.foodcourt.FoodCourtList
import com.pririnex.smartq.models.menu.MenuResponse

/**
 * The server's answer to a guest login with a QR code: what to do next, the location the code
 * belongs to, its food courts and, when the code opens one, a menu.
 */
data class QrJourneyGuestLoginResponseDto(
    val qrJourneyActionType: String?,
    val extras: Extras?,
    val foodCourtListResponse: FoodCourtList?,
    val menuResponse: MenuResponse?
) {
    data class Extras(val location: String?)
}
