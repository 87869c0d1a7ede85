/*
 * Shows the controller's drop-down after a 200 ms suspending pause.
 */
package com.pririnex.smartq.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedDropDownLambda(private val viewHolder: DropDownController) {
    suspend fun invoke() {
        delay(200)
        // Showing the drop-down touches views, so it runs on the main dispatcher whatever thread
        // resumed after the delay.
        withContext(Dispatchers.Main) {
            viewHolder.binding.dropDownView.showDropDown()
        }
    }
}
