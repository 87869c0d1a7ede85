package com.pririnex.smartq.models

/**
 * One of the user's delivery addresses: its name ("Home", "Office"), the address itself and
 * whether it is the default one.
 */
data class Address @JvmOverloads constructor(
    val name: String?,
    val address: String? = null,
    var addressDefault: Boolean? = null
)
