/*
 * Lists the dishes the view model finds for the search box's queries: the box reports to a
 * SearchQueryListener of kind 1, each new dishes list replaces the list's adapter, and the
 * "nothing found" text shows only for a non-blank query. The view model comes from a lazy
 * ViewModelProvider lookup, so it outlives configuration changes and its init starts collecting
 * the search flow. Each resume runs loadCartSearch off the main thread.
 */
package com.pririnex.smartq.global_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.change_language.SearchQueryListener
import com.pririnex.smartq.databinding.ActivityGlobalSearchBinding
import com.pririnex.smartq.databinding.ItemDishBinding
import com.pririnex.smartq.global_search.views.DishViewHolder
import com.pririnex.smartq.models.global_search.Dish
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The search across the food court's menus: each query of the search box (the view model's
 * search flow) lists the dishes found. The search layout's container shows only while the cart
 * holds dishes; the search box shows always.
 */
class GlobalSearchActivity : BaseAppActivity() {
    lateinit var mBinding: ActivityGlobalSearchBinding
    /**
     * Resolved on first use; the provider hands back the same instance after recreation, so a
     * search already on its way still delivers its result.
     */
    val viewModel by lazy { ViewModelProvider(this)[GlobalSearchViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGlobalSearchBinding(layoutInflater.inflate(R.layout.activity_global_search, null))
        setContentView(mBinding.root)
        mBinding.searchView.setOnQueryTextListener(SearchQueryListener(this, 1))
        mBinding.resultsList.layoutManager = LinearLayoutManager(this)
        viewModel.dishes.observe(this) { dishes ->
            mBinding.resultsList.adapter = DishAdapter(dishes)
            // An empty list for the query "" (search clears dishes on a blank query) hides the
            // text; an empty list for "xyz" shows it.
            mBinding.emptyText.visibility = if (dishes.isEmpty() && !viewModel.searchQuery.value.isNullOrBlank()) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Launched on every resume, not only at creation, on a background dispatcher;
        // lifecycleScope cancels it when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default) { loadCartSearch(this@GlobalSearchActivity) }
    }

    /** The dishes found, a row each. */
    private class DishAdapter(private val dishes: List<Dish>) : RecyclerView.Adapter<DishViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            DishViewHolder(ItemDishBinding(LayoutInflater.from(parent.context).inflate(R.layout.item_dish, parent, false)))

        override fun onBindViewHolder(holder: DishViewHolder, position: Int) = holder.bind(dishes[position])

        override fun getItemCount() = dishes.size
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
