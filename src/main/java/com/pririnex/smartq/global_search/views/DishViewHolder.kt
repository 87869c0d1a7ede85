/*
 * Binds a search-result row: the name shows at once, and the rating area goes back to its loader
 * on every bind, so a recycled row shows no rating of its previous dish. The rating request
 * carries the dish and this holder for the GLOBAL_SEARCH_RATING_UPDATE dispatch. Without a user
 * service the loader stays.
 */
package com.pririnex.smartq.global_search.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.databinding.ItemDishBinding
import com.pririnex.smartq.models.global_search.Dish
import com.pririnex.smartq.models.menu.Rating
import com.pririnex.smartq.utils.AppManager

/**
 * A row of the search results: a dish, with its rating once the server has sent it.
 */
class DishViewHolder(val binding: ItemDishBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(dish: Dish) {
        binding.dishName.text = dish.compactMenuItem.foodName
        binding.ratingLoader.visibility = View.VISIBLE
        binding.ratingLayout.visibility = View.GONE
        AppManager.getInstance().userService?.fetchRating(ResponseDispatcher(dish, this, ResponseDispatcher.GLOBAL_SEARCH_RATING_UPDATE),
            dish.compactMenuItem.foodid)
    }
}
