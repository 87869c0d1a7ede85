/*
 * Shows one mixed list of Restaurant and DryItem rows, handed in by show together with the stats
 * indexed by restaurant id. Restaurant rows use RestaurantViewHolder, which receives the listener
 * and this adapter; any other row is a plain padded TextView. The chosen dry item is kept in the
 * view model rather than here. It is compared by data-class equality, so two dry items with the
 * same id, name and price are both marked.
 */
package com.pririnex.smartq.home.foodcourt

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.databinding.RestaurantItemBinding
import com.pririnex.smartq.listeners.RestaurantListener
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant
import com.pririnex.smartq.models.foodcourt.restaurant.RestaurantStat

/**
 * The food court's list: its restaurants, each with its stats for the chosen slot, or its dry
 * items, the one the user picked marked.
 */
class FoodCourtAdapter(private val listener: RestaurantListener, private val viewModel: RestaurantsViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), FoodCourtCallbacks {
    /**
     * Any row that is not a Restaurant is cast to DryItem when it is bound.
     */
    private var rows: List<Any> = emptyList()
    private var stats: Map<String?, RestaurantStat> = emptyMap()

    fun show(rows: List<Any>, stats: List<RestaurantStat>?) {
        this.rows = rows
        // Keyed by restaurantid so each bind is one lookup. A null list gives an empty map, and
        // when two stats share an id the last one is kept.
        this.stats = stats.orEmpty().associateBy { it.restaurantid }
        notifyDataSetChanged()
    }

    /**
     * The type is read from the row itself, so show can mix restaurants and dry items in any
     * order.
     */
    override fun getItemViewType(position: Int) = if (rows[position] is Restaurant) RestaurantViewHolder.VIEW_TYPE else DRY_ITEM_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == RestaurantViewHolder.VIEW_TYPE) {
            RestaurantViewHolder(RestaurantItemBinding(inflater.inflate(R.layout.restaurant_item, parent, false)), listener, this)
        } else {
            // Built in code with 24-pixel padding on every side instead of from a layout file.
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) }) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        if (row is Restaurant) {
            (holder as RestaurantViewHolder).bind(row, stats[row.uniqid])
        } else {
            // Given a Restaurant, the holder gets the stat looked up by the restaurant's uniqid,
            // which is null when no stat matches.
            val item = row as DryItem
            (holder.itemView as TextView).text = (if (item == viewModel.selectedDryItem) "✓ " else "") + item.name + "  " + (item.price ?: "")
            // A tap stores the item and redraws every row; for example, tapping B after A removes
            // A's "✓ " and adds one to B.
            holder.itemView.setOnClickListener {
                viewModel.selectedDryItem = item
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Counts rows of both kinds.
     */
    override fun getItemCount() = rows.size

    companion object {
        /**
         * Must differ from RestaurantViewHolder.VIEW_TYPE, or dry items would get restaurant
         * holders and fail the cast in onBindViewHolder.
         */
        const val DRY_ITEM_VIEW_TYPE = 1
    }
}
