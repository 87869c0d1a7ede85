/*
 * Runs home navigation on every entry to RESUMED and suspends until the lifecycle is destroyed.
 */
package com.pririnex.smartq.home.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun navigateHomeOnEachResume(fragment: OrderAndSlotHistoryFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        navigateHome(fragment)
    }
}
