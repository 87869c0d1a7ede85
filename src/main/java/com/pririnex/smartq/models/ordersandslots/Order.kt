package com.pririnex.smartq.models.ordersandslots

/**
 * One order of the order history: its name, status, food court and whether feedback was given.
 */
data class Order(
    val orderName: String?,
    val orderstatus: String? = null,
    val foodcourt: FoodCourt? = null,
    val feedback: Boolean? = null
)
