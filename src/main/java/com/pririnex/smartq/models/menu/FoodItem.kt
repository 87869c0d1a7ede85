package com.pririnex.smartq.models.menu

/**
 * One dish of a menu.
 */
data class FoodItem(val foodid: String?, val foodname: String? = null, val isAvailable: Boolean? = null, var hidePrice: Boolean? = null)
