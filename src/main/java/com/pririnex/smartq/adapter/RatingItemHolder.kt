package com.pririnex.smartq.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.internal.model.u0
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.databinding.ItemDishBinding
import com.pririnex.smartq.home.menu.MenuFragment
import com.pririnex.smartq.models.menu.FoodItem
import com.pririnex.smartq.models.menu.Rating
import com.pririnex.smartq.models.scanandgo.CompactMenuItem
import com.pririnex.smartq.scanandgo.ScanMenuActivity
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.AppUtils

/**
 * A dish row of the menu's search results, with its rating. A rated dish whose stars the menu did
 * not give shows a loader and asks for them; RatingResponseHandler (type 0) shows them.
 */
class RatingItemHolder(val owner: MenuFragment, val binding: ItemDishBinding) : RecyclerView.ViewHolder(binding.root) {
    lateinit var menuItem: FoodItem

    fun bind(item: FoodItem, position: Int) {
        menuItem = item
        showRating(binding, item.foodname, item.rating, item, item.foodid, RatingResponseHandler(this, this, position, 0))
    }
}

/**
 * A row of the scan-and-go screen's short menu, with its rating, loaded the same way
 * (RatingResponseHandler type 1).
 */
class RatingItemViewHolder(val owner: ScanMenuActivity, val binding: ItemDishBinding) : RecyclerView.ViewHolder(binding.root) {
    lateinit var menuItem: CompactMenuItem

    fun bind(item: CompactMenuItem, position: Int) {
        menuItem = item
        showRating(binding, item.foodName, item.rating, item, item.foodid, RatingResponseHandler(this, this, position, 1))
    }
}

/**
 * The rows of a list of rated dishes (FoodItem rows for the menu, CompactMenuItem rows for the
 * scan-and-go screen); a tap hands the row's item to onPick.
 */
class RatedItemsAdapter(private val owner: Any, private val items: List<Any>, private val onPick: (Any) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDishBinding(LayoutInflater.from(parent.context).inflate(R.layout.item_dish, parent, false))
        return if (owner is MenuFragment) RatingItemHolder(owner, binding) else RatingItemViewHolder(owner as ScanMenuActivity, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is RatingItemHolder -> holder.bind(item as FoodItem, position)
            is RatingItemViewHolder -> holder.bind(item as CompactMenuItem, position)
        }
        holder.itemView.setOnClickListener { onPick(item) }
    }

    override fun getItemCount() = items.size
}

private fun showRating(binding: ItemDishBinding, name: String?, rating: Rating?, item: Any, foodId: String?, handler: RatingResponseHandler) {
    binding.dishName.text = name
    binding.ratingLoader.visibility = if (rating != null && rating.star == null) View.VISIBLE else View.GONE
    binding.ratingLayout.visibility = if (rating?.star != null) View.VISIBLE else View.GONE
    if (rating?.star != null) {
        binding.ratingTextView.text = AppUtils.formatNumber(rating.star, "##,##0.0", "%.1f", 2)
        binding.ratingTextView.u0(item)
    } else if (rating != null && foodId != null) {
        AppManager.getInstance().userService?.fetchRating(handler, foodId)
    }
}
