package com.pririnex.smartq.home.menu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.FoodCustomizationV2Activity
import com.pririnex.smartq.adapter.BindingListAdapter
import com.pririnex.smartq.adapter.RatedItemsAdapter
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.change_language.SearchQueryListener
import com.pririnex.smartq.databinding.FoodItemBinding
import com.pririnex.smartq.databinding.FragmentMenuBinding
import com.pririnex.smartq.menu_filtering.MenuFilteringBottomSheetDialog
import com.pririnex.smartq.menu_filtering.adapter.QuickFilterAdapter
import com.pririnex.smartq.models.menu.FoodItem
import com.pririnex.smartq.scanandgo.ScanMenuActivity
import com.pririnex.smartq.utils.AppUtils

/**
 * The menu: a row for each dish of the menu the cart is filled from, as the filters (the sheet and
 * the quick filters) let them through, the search results with their ratings, and the buttons to
 * the categories and to scan and go. A dish's row opens its customization.
 */
class MenuFragment : Fragment() {
    var isSearching = false
    lateinit var mBinding: FragmentMenuBinding
    lateinit var viewModel: MenuViewModel

    /** The search results' rows, which load their ratings. */
    lateinit var adapter: RecyclerView.Adapter<*>
    private val quickFilters by lazy { QuickFilterAdapter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_menu, container, false)
        viewModel = ViewModelProvider(this)[MenuViewModel::class.java]
        if (savedInstanceState == null && viewModel.filterOptions.isEmpty()) viewModel.load(CartV2.instance.menuResponse?.menu.orEmpty())
        mBinding.menuList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.searchResultsList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.quickFilterList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.quickFilterList.adapter = quickFilters
        viewModel.dishes.observe(viewLifecycleOwner) { showDishes(it) }
        viewModel.searchResults.observe(viewLifecycleOwner) { results ->
            adapter = RatedItemsAdapter(this, results) { openDish(it as FoodItem) }
            mBinding.searchResultsList.adapter = adapter
        }
        mBinding.searchView.setOnQueryTextListener(SearchQueryListener(this, 4))
        mBinding.filterButton.setOnClickListener { openFilters() }
        mBinding.categoriesButton.setOnClickListener { (requireActivity() as MenuActivity).showCategories() }
        mBinding.scanButton.setOnClickListener { startActivity(Intent(requireContext(), ScanMenuActivity::class.java)) }
        return mBinding.root
    }

    /** After a search is submitted: the keyboard goes and the results show while there is a query. */
    fun submitMenuSearch() {
        AppUtils.hideKeyboard(requireContext(), mBinding.searchView)
        mBinding.searchResultsLayout.visibility = if (isSearching) View.VISIBLE else View.GONE
    }

    /** Brings the first dish of the category to the top of the list. */
    fun scrollToCategory(category: String) {
        val index = viewModel.dishes.value.orEmpty().indexOfFirst { it.category == category }
        if (index >= 0) (mBinding.menuList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
    }

    /** A quick filter was turned on or off: the dishes and the quick filters show again. */
    fun onQuickFilterChanged() = viewModel.show()

    private fun showDishes(dishes: List<FoodItem>) {
        mBinding.menuList.adapter = BindingListAdapter<FoodItemBinding, FoodItem>(R.layout.food_item, dishes) { row, food ->
            row.mFoodItem = food
            row.j()
            row.root.setOnClickListener { openDish(food) }
        }
        quickFilters.sortQuickFilterWithSelectedFirst(viewModel.filterOptions.values.flatten())
    }

    private fun openFilters() {
        MenuFilteringBottomSheetDialog().apply {
            menuViewModelHolder = MenuViewModelHolder(this@MenuFragment)
            filterOptions = viewModel.copyFilterOptions()
        }.show(childFragmentManager, "menu_filters")
    }

    private fun openDish(food: FoodItem) {
        startActivity(Intent(requireContext(), FoodCustomizationV2Activity::class.java).putExtra("foodid", food.foodid))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
