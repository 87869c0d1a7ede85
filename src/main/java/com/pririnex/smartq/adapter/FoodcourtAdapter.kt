package com.pririnex.smartq.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.smartq.models.foodcourt.Foodcourts

/** A row of the food court chooser: a food court. */
data class FoodcourtItem(val foodcourt: Foodcourts?)

/**
 * The food court chooser's list: a row a food court, its name; a tap chooses it.
 */
class FoodcourtAdapter(private val choose: (Foodcourts) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 32, 24, 32) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val foodcourt = (items[position] as FoodcourtItem).foodcourt ?: return
        (holder.itemView as TextView).text = foodcourt.name
        holder.itemView.setOnClickListener { choose(foodcourt) }
    }

    override fun getItemCount() = items.size
}
