/*
 * Pops the back stack to the home destination and keeps home, because inclusive is false. Without
 * an attached activity, nothing happens.
 */
package com.pririnex.smartq.home.history

import com.pririnex.compass.time.eat.R

suspend fun navigateHome(fragment: OrderAndSlotHistoryFragment) {
    fragment.activity?.let { activity ->
        val navController = androidx.datastore.a_2.q(activity)
        navController.popBackStack(R.id.navigation_home, false)
    }
}
