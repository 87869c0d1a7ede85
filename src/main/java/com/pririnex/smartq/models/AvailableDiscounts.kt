package com.pririnex.smartq.models

/**
 * What a user may get at a location: loyalty campaigns and plain offers.
 */
data class AvailableDiscounts(val campaigns: List<Discount>?, val offers: List<Discount>?)

/**
 * One campaign or offer.
 */
data class Discount(val id: String?, val title: String?)
