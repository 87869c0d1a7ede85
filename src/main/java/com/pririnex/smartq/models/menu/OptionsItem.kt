package com.pririnex.smartq.models.menu

/**
 * One customization or add-on option of a dish.
 */
data class OptionsItem(val id: String?)
