package com.pririnex.smartq.models.foodcourt.restaurant

/**
 * A restaurant of a food court: its serving slots ("HH:mm-HH:mm", comma-separated), logo, loyalty
 * campaigns and offers.
 */
data class Restaurant @JvmOverloads constructor(
    val uniqid: String?,
    val name: String?,
    val extras: RestaurantExtras,
    val servingtime: String? = null,
    val thumbnail: String? = null,
    val campaigns: List<Campaign>? = null,
    val offer: List<Offer>? = null
)

/**
 * A restaurant's settings: its currency, whether it takes notes to the kitchen, the orders waiting
 * in its queue, its description and its opening times by day.
 */
data class RestaurantExtras @JvmOverloads constructor(
    val currency: String?,
    val hidenotetokitchen: Boolean?,
    val pendingOrdersCount: Int? = null,
    val description: String? = null,
    val dayWiseRestAvailableTimings: DayWiseTimings? = null
)

/** A restaurant's opening times, a line a day. */
data class DayWiseTimings(val timings_extras_copy: List<String>?)

/** An offer of a restaurant. */
data class Offer(val title: String?, val description: String?)

/** How many orders a restaurant still takes in the selected slot, of how many. */
data class RestaurantStat(val restaurantid: String?, val availableSeats: Int?, val capacity: Int?)

/** The restaurants' stats for a slot. */
data class RestaurantStatDTO(val slot: String?, val stats: List<RestaurantStat>?)

/** A loyalty campaign a restaurant takes part in. */
data class Campaign(val title: String?)
