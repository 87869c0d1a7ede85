package com.pririnex.smartq.models.menu

/**
 * A menu as the server sends it.
 */
data class MenuResponse(val menu: List<FoodItem>?)
