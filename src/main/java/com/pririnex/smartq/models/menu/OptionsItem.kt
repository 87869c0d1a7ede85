package com.pririnex.smartq.models.menu

/**
 * One customization or add-on option of a dish, or an option of the cart; a delivery option needs
 * an address.
 */
data class OptionsItem @JvmOverloads constructor(val id: String?, val name: String? = null, val needsAddress: Boolean? = null)
