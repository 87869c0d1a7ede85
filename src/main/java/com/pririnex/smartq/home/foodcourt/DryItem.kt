package com.pririnex.smartq.home.foodcourt

/**
 * A dry item of a food court: one sold at the counter, without a restaurant.
 */
data class DryItem(val itemid: String?, val name: String?, val price: Double?)
