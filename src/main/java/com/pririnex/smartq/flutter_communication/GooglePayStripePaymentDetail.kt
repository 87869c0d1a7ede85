package com.pririnex.smartq.flutter_communication

/**
 * A Google Pay payment through Stripe as the Flutter page asks for it (amount in the currency's
 * smallest unit).
 */
data class GooglePayStripePaymentDetail(
    val merchantName: String,
    val merchantCountryCode: String,
    val currencyCode: String,
    val totalPrice: String,
    val transactionId: String?,
    val label: String?,
    val stripePaymentGatewayId: String
)
