package com.pririnex.smartq.models.foodcourt

import com.pririnex.smartq.home.foodcourt.DryItem
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant

/**
 * A food court's restaurants as the server lists them, and its dry items (sold without a
 * restaurant).
 */
data class FoodCourtRestaurants(val restaurants: List<Restaurant>?, val dryItems: List<DryItem>?)
