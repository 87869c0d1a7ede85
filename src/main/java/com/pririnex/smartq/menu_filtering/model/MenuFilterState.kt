package com.pririnex.smartq.menu_filtering.model

/**
 * One option of a menu filter (a veg flag or a label, by its name) and whether it is picked.
 */
data class MenuFilterState(val menuFilterType: MenuFilterType, var selectionState: Boolean = false)

/**
 * The value a menu filter option matches in a dish.
 */
data class MenuFilterType(val name: String?)
