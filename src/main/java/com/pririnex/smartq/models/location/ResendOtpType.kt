package com.pririnex.smartq.models.location

/**
 * The channel a verification code is sent again by.
 */
enum class ResendOtpType { WHATSAPP, EMAIL, SMS }
