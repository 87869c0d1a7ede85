package com.pririnex.smartq.models

/**
 * The QR code a guest logged in with, and what the server told about it.
 */
data class QrJourneyGuestLoginData(
    val extras: QrJourneyGuestLoginResponseDto.Extras?,
    val qrJourneyActionType: String?,
    val qr: String?
)
