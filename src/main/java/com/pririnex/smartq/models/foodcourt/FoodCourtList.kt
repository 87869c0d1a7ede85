package com.pririnex.smartq.models.foodcourt

import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant
import com.pririnex.smartq.models.location.LocationDTO

/**
 * The food courts of a location, with the location itself and each food court's restaurants.
 */
data class FoodCourtList @JvmOverloads constructor(
    val locations: LocationDTO?,
    val foodcourts_list: List<Foodcourts>? = null,
    val restuarant_details: Map<String, List<Restaurant>>? = null
)
