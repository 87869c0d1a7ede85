package com.pririnex.smartq.models.foodcourt

/**
 * A food court of a location.
 */
data class Foodcourts(val foodcourtid: String?, val name: String?, val extras: FoodcourtExtras?)

/**
 * A food court's settings: whether one order may hold dishes of several restaurants, whether each
 * restaurant has its own slots (and the slots, "HH:mm-HH:mm"), and the name it gives its wallet.
 */
data class FoodcourtExtras @JvmOverloads constructor(
    val enable_multi_rest_orders: Boolean?,
    val restaurant_wise_slots: Boolean = false,
    val slots: List<String>? = null,
    val smartCashName: String? = null
)
