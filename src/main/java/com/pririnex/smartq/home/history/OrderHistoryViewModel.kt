package com.pririnex.smartq.home.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pririnex.smartq.models.ordersandslots.Order

/**
 * The order history's orders, and those the searched text leaves (orders): the orders whose name
 * or food court holds it, ignoring case.
 */
class OrderHistoryViewModel : ViewModel() {
    private var all = emptyList<Order>()
    private var query = ""
    val orders = MutableLiveData<List<Order>>(emptyList())

    fun load(all: List<Order>) {
        this.all = all
        search(query)
    }

    fun search(query: String) {
        this.query = query
        val text = query.trim()
        orders.value = all.filter { order ->
            listOf(order.orderName, order.foodcourt?.name).any { it.orEmpty().contains(text, true) }
        }
    }
}
