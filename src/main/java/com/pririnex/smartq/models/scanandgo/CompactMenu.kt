package com.pririnex.smartq.models.scanandgo

/**
 * A food court's short menu: the name it shows under, and its dishes.
 */
data class CompactMenu(val restaurantName: String?, val items: List<CompactMenuItem>?)
