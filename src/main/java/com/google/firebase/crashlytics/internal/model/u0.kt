@file:JvmName("RatingDescription")

package com.google.firebase.crashlytics.internal.model

import android.widget.TextView
import com.pririnex.smartq.models.menu.FoodItem
import com.pririnex.smartq.models.scanandgo.CompactMenuItem

/**
 * Tells a screen reader a menu row's rating (the row's dish or compact menu item): the stars the
 * text shows and how many ratings made them.
 */
fun TextView.u0(menuItem: Any?) {
    val rating = (menuItem as? FoodItem)?.rating ?: (menuItem as? CompactMenuItem)?.rating
    contentDescription = "$text stars from ${rating?.totalStarCount ?: 0} ratings"
}
