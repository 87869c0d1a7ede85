package com.pririnex.smartq.models.foodcourt

import com.pririnex.smartq.models.location.LocationDTO

/**
 * The food courts of a location, with the location itself.
 */
data class FoodCourtList(val locations: LocationDTO?)
