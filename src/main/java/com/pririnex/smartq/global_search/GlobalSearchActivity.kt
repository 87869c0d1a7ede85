package com.pririnex.smartq.global_search

import com.pririnex.smartq.activities.BaseAppActivity

/**
 * The search across the food court's menus.
 */
class GlobalSearchActivity : BaseAppActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
