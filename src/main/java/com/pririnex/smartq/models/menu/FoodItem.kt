package com.pririnex.smartq.models.menu

import java.io.Serializable

/**
 * One dish of a menu: its id ("restaurant:dish"), name, picture, price and availability, its
 * rating, how many of it there are (the most one order may hold), its sub-menu choices, its
 * category, its veg flag ("veg" or "nonveg") and its labels.
 */
data class FoodItem @JvmOverloads constructor(
    val foodid: String?,
    val foodname: String? = null,
    val imageurl: String? = null,
    val price: Double? = null,
    val isAvailable: Boolean? = null,
    var hidePrice: Boolean? = null,
    var rating: Rating? = null,
    val quantity: Int = 0,
    val submenu: List<String>? = null,
    val category: String? = null,
    val vegflag: String? = null,
    val labels: List<String>? = null
) : Serializable
