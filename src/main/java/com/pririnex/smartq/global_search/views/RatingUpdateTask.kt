package com.pririnex.smartq.global_search.views

import android.widget.TextView
import com.pririnex.smartq.models.global_search.Dish
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Tells a screen reader a dish's new rating: its stars and how many ratings made them.
 */
class RatingUpdateTask(private val dish: Dish, private val view: TextView, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rating = dish.compactMenuItem.rating ?: return
        view.contentDescription = "${view.text} stars from ${rating.totalStarCount ?: 0} ratings"
    }
}
