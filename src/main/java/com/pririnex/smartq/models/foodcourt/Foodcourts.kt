package com.pririnex.smartq.models.foodcourt

/**
 * A food court of a location.
 */
data class Foodcourts(val foodcourtid: String?, val name: String?, val extras: FoodcourtExtras?)

/**
 * A food court's settings: whether one order may hold dishes of several restaurants.
 */
data class FoodcourtExtras(val enable_multi_rest_orders: Boolean?)
