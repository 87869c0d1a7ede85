package com.pririnex.smartq.models.feedback

/**
 * An order the user has not yet given feedback on.
 */
data class PendingFeedbackResponse(val orderid: String?, val restaurantname: String?)
