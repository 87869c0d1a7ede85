package com.pririnex.smartq.models.global_search

import com.pririnex.smartq.models.scanandgo.CompactMenuItem

/**
 * The dishes the search across the food court's menus found.
 */
data class GlobalSearchResponse(val items: List<CompactMenuItem>?)
