package com.pririnex.smartq.home.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.adapter.BindingListAdapter
import com.pririnex.smartq.change_language.SearchQueryListener
import com.pririnex.smartq.databinding.OrderCardBinding
import com.pririnex.smartq.models.fcm.NotifyOrder
import com.pririnex.smartq.models.ordersandslots.FoodCourt
import com.pririnex.smartq.models.ordersandslots.Order
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.AppUtils
import kotlinx.coroutines.launch

/**
 * The order history: a card for each order kept on the device, newest first, as the search box
 * narrows them. Once left (paused), it goes back to the home page when it is resumed.
 */
class OrderAndSlotHistoryFragment : Fragment() {
    val viewModel by lazy { ViewModelProvider(this)[OrderHistoryViewModel::class.java] }
    lateinit var searchView: SearchView
    lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        viewModel.orders.observe(viewLifecycleOwner) { list.adapter = ordersAdapter(it) }
        viewModel.load(storedOrders())
        searchView = SearchView(requireContext())
        searchView.setQueryHint(getString(R.string.search_orders))
        searchView.setOnQueryTextListener(SearchQueryListener(this, 3))
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchView)
            addView(list)
        }
    }

    /** The search was submitted: the list already shows its result, so the keyboard goes. */
    fun submitOrderSearch() {
        AppUtils.hideKeyboard(requireContext(), searchView)
    }

    override fun onPause() {
        super.onPause()
        lifecycleScope.launch { navigateHomeOnEachResume(this@OrderAndSlotHistoryFragment) }
    }

    /**
     * An order or slot push has come (the Flutter host or the native home hands it on): the orders
     * are read again.
     */
    fun onOrderNotification(notifyOrder: NotifyOrder) {
        viewModel.load(storedOrders())
    }

    private fun ordersAdapter(orders: List<Order>) = BindingListAdapter<OrderCardBinding, Order>(R.layout.order_card, orders) { card, order ->
        card.setOrder(order)
    }

    /**
     * The rows of the order-history table: each row's details are the order as the server sent it,
     * with the status and food court last heard of.
     */
    private fun storedOrders(): List<Order> {
        val orders = ArrayList<Order>()
        AppManager.state.databaseHelper.readableDatabase
            .query("orderhistory", null, null, null, null, null, "timestamp DESC").use { row ->
                while (row.moveToNext()) {
                    val details = row.getString(row.getColumnIndexOrThrow("details"))
                    val order = runCatching { Gson().fromJson(details, Order::class.java) }.getOrNull() ?: Order(null)
                    orders.add(
                        order.copy(
                            orderstatus = row.getString(row.getColumnIndexOrThrow("status")),
                            foodcourt = FoodCourt(row.getString(row.getColumnIndexOrThrow("fdcrtname")))
                        )
                    )
                }
            }
        return orders
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
