package com.pririnex.smartq.listeners

import com.pririnex.smartq.models.foodcourt.restaurant.Campaign
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant
import com.pririnex.smartq.models.foodcourt.restaurant.RestaurantStat

/**
 * Hears the taps on a restaurant row: the row itself (with the restaurant's stats for the chosen
 * slot, if any), its campaigns and its opening times.
 */
interface RestaurantListener {
    fun onRestaurantSelected(restaurant: Restaurant, stat: RestaurantStat?)

    fun onCampaignsSelected(restaurant: Restaurant, campaigns: List<Campaign>)

    fun onTimingsSelected(restaurant: Restaurant)
}
