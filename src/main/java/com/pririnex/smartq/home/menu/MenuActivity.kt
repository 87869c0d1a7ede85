package com.pririnex.smartq.home.menu

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.adapter.BindingListAdapter
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.databinding.FoodItemBinding
import com.pririnex.smartq.models.menu.FoodItem

/**
 * The menu: a row for each dish of the menu the cart is filled from.
 */
class MenuActivity : BaseAppActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = BindingListAdapter<FoodItemBinding, FoodItem>(R.layout.food_item, CartV2.instance.menuResponse?.menu.orEmpty()) { row, food ->
            row.mFoodItem = food
            row.j()
        }
        setContentView(list)
    }
}
