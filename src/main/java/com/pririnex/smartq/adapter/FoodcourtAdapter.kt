package com.pririnex.smartq.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.smartq.models.foodcourt.Foodcourts

/** A row of the food court chooser: a food court. */
data class FoodcourtItem(val foodcourt: Foodcourts?)

/**
 * The food court chooser's list: a row a food court, its name; a tap chooses it. A search leaves
 * the food courts it found under their categories' headers, with a line between two categories,
 * and while it is active a food court row also says what the food court offers.
 */
class FoodcourtAdapter(private val choose: (Foodcourts) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any>()
    /** Every food court of the chooser, which a search narrows down. */
    val allItems = ArrayList<Any>()
    private var searchActive = false

    fun setSearchActive(active: Boolean) {
        searchActive = active
    }

    override fun getItemViewType(position: Int) = when (items[position]) {
        is CategoryHeader -> 1
        ListSeparator -> 2
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 2) {
            View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2)
                setBackgroundColor(0xFFBDBDBD.toInt())
            }
        } else {
            TextView(parent.context).apply {
                setPadding(24, 32, 24, 32)
                if (viewType == 1) setTypeface(typeface, Typeface.BOLD)
            }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is CategoryHeader -> (holder.itemView as TextView).text = item.name
            is FoodcourtItem -> {
                val foodcourt = item.foodcourt ?: return
                val description = foodcourt.description.takeIf { searchActive && !it.isNullOrBlank() }
                (holder.itemView as TextView).text = listOfNotNull(foodcourt.name, description).joinToString("\n")
                holder.itemView.setOnClickListener { choose(foodcourt) }
            }
        }
    }

    override fun getItemCount() = items.size
}
