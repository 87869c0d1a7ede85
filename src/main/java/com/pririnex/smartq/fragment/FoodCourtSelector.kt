package com.pririnex.smartq.fragment

/**
 * A screen that chooses a food court and can ask for the location first: it hears whether the
 * location permission was given.
 */
interface FoodCourtSelector {
    fun onLocationPermissionResult(granted: Boolean)
}
