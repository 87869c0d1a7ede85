package com.pririnex.smartq.models.menu

/**
 * One dish of a menu.
 */
data class FoodItem @JvmOverloads constructor(
    val foodid: String?,
    val foodname: String? = null,
    val imageurl: String? = null,
    val price: Double? = null,
    val isAvailable: Boolean? = null,
    var hidePrice: Boolean? = null
)
