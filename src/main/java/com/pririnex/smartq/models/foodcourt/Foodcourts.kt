package com.pririnex.smartq.models.foodcourt

/**
 * A food court of a location, with the name it is shown by and what it offers (description).
 */
data class Foodcourts @JvmOverloads constructor(
    val foodcourtid: String?,
    val name: String?,
    val extras: FoodcourtExtras?,
    val foodCourtDisplayName: String? = null,
    val description: String? = null
)

/**
 * A food court's settings: whether one order may hold dishes of several restaurants, whether each
 * restaurant has its own slots (and the slots, "HH:mm-HH:mm"), the name it gives its wallet, and
 * what the chooser's search finds it by: its words and its category (by name and as shown).
 */
data class FoodcourtExtras @JvmOverloads constructor(
    val enable_multi_rest_orders: Boolean?,
    val restaurant_wise_slots: Boolean = false,
    val slots: List<String>? = null,
    val smartCashName: String? = null,
    val searchTerms: List<String>? = null,
    val categoryName: String? = null,
    val categoryDisplayName: String? = null
)
