package com.pririnex.smartq.home.menu

/**
 * What the filter sheet reaches the menu's view model through: the menu screen that opened it.
 */
class MenuViewModelHolder(@JvmField val menuFragment: MenuFragment)
