package com.pririnex.smartq.models.location

/**
 * A country the app serves: its ISO code and its name.
 */
data class Country(val code: String?, val name: String?)
