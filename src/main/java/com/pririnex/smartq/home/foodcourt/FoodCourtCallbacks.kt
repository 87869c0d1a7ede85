package com.pririnex.smartq.home.foodcourt

/**
 * The list a restaurant row belongs to (the food court's adapter), kept by the row.
 */
interface FoodCourtCallbacks
