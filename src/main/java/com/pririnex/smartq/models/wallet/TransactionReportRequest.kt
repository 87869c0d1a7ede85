package com.pririnex.smartq.models.wallet

/**
 * Asks for the report of a user's wallet transactions over a period (in days).
 */
data class TransactionReportRequest(val userid: String, val period: String)
