package com.pririnex.smartq.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.databinding.ItemFoodCategoryBinding
import com.pririnex.smartq.listeners.CategoryListener
import com.pririnex.smartq.models.menu.FoodItem

/**
 * The cells of the food-category grid: each category of the dishes, in the order the dishes
 * bring them, with how many dishes it has. A tap tells the listener the category.
 */
class FoodCategoryAdapter(activity: Activity?, foodItems: ArrayList<*>?, private val listener: CategoryListener?) :
    RecyclerView.Adapter<FoodCategoryAdapter.Cell>() {
    private val categories = foodItems.orEmpty().filterIsInstance<FoodItem>().mapNotNull { it.category }
        .groupingBy { it }.eachCount().toList()
    private val inflater = LayoutInflater.from(activity)

    class Cell(val binding: ItemFoodCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Cell(ItemFoodCategoryBinding(inflater.inflate(R.layout.item_food_category, parent, false)))

    override fun onBindViewHolder(holder: Cell, position: Int) {
        val (category, count) = categories[position]
        holder.binding.categoryName.text = category
        holder.binding.categoryCount.text = holder.itemView.context.getString(R.string.dishes_count, count)
        holder.itemView.setOnClickListener { listener?.onCategorySelected(category) }
    }

    override fun getItemCount() = categories.size
}
