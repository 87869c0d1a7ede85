package com.pririnex.smartq.models.location

/**
 * The extras of a location-by-access-code request: the code the user typed.
 */
data class ExtrasLBA(val accesscode: String?)
