package com.pririnex.smartq.models.global_search

import com.pririnex.smartq.models.scanandgo.CompactMenuItem

/**
 * A dish found by the search across the food court's menus.
 */
data class Dish(val compactMenuItem: CompactMenuItem)
