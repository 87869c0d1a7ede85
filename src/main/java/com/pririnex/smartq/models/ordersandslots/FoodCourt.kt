package com.pririnex.smartq.models.ordersandslots

/**
 * The food court an order was placed at.
 */
data class FoodCourt(val name: String?)
