package com.pririnex.smartq.home.menu

import androidx.fragment.app.Fragment

/**
 * The menu of a food court, as a page of the home screen.
 */
class MenuFragment : Fragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
