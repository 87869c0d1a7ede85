package com.pririnex.smartq.utils

import android.app.Activity
import com.pririnex.smartq.models.menu.FoodItem

/**
 * Adds a scanned dish to the cart: the action adds it (straight, or through its sub-menu), whether
 * or not the cart already holds one.
 */
object CartUpdater {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun addToCart(activity: Activity, food: FoodItem, inCart: Boolean, action: () -> Any?) {
        action()
    }
}
