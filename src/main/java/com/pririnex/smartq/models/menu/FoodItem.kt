package com.pririnex.smartq.models.menu

/**
 * One dish of a menu.
 */
data class FoodItem(val foodid: String?)
