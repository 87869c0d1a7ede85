package com.pririnex.smartq.models.menu

/**
 * A dish's rating: its mean stars and how many ratings made it.
 */
data class Rating(var star: Double?, var totalStarCount: Int?)
