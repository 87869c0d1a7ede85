package com.pririnex.smartq.menu_filtering.adapter

/**
 * The sheet whose option list a MenuFilterOptionAdapter shows: told when an option is ticked.
 */
interface MenuFilterHost {
    fun onFilterOptionChanged()
}

/**
 * The sheet whose filter types a MenuFilterTypeAdapter lists: told which type is picked.
 */
interface MenuFilterTypeHost {
    fun onFilterTypeSelected(filterType: String)
}
