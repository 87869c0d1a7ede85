package com.pririnex.smartq.models.menu

import java.io.Serializable

/**
 * A dish's rating: its mean stars and how many ratings made it.
 */
data class Rating(var star: Double?, var totalStarCount: Int?) : Serializable
