package com.pririnex.smartq.models.menu

/**
 * One dish of a menu.
 */
data class FoodItem(
    val foodid: String?,
    val foodname: String? = null,
    val imageurl: String? = null,
    val price: Double? = null
)
