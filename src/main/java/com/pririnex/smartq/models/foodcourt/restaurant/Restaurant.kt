package com.pririnex.smartq.models.foodcourt.restaurant

/**
 * A restaurant of a food court.
 */
data class Restaurant(val uniqid: String?, val name: String?, val extras: RestaurantExtras?)

/**
 * A restaurant's settings: its currency and whether it takes notes to the kitchen.
 */
data class RestaurantExtras(val currency: String?, val hidenotetokitchen: Boolean?)
