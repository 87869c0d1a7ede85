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
import com.pririnex.smartq.chekout.CartSummaryActivity
import com.pririnex.smartq.databinding.FoodItemBinding
import com.pririnex.smartq.databinding.FragmentMenuBinding
import com.pririnex.smartq.menu_filtering.MenuFilteringBottomSheetDialog
import com.pririnex.smartq.menu_filtering.adapter.QuickFilterAdapter
import com.pririnex.smartq.models.menu.FoodItem
import com.pririnex.smartq.models.menu.MenuResponse
import com.pririnex.smartq.scanandgo.ScanMenuActivity
import com.pririnex.smartq.submenu.SubMenuActivity
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.AppUtils
import com.pririnex.smartq.utils.showAlert

/**
 * The menu: a row for each dish of the menu the cart is filled from (that of the restaurant the
 * screen opened for, or a view-only one of a date), as the filters (the sheet and the quick
 * filters) let them through, the search results with their ratings, and the buttons to the
 * categories, to scan and go and to the cart. A dish's row opens its customization, or its
 * sub-menu for a dish with choices while any are left; its plus and minus add or take one.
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
        if (savedInstanceState == null && viewModel.filterOptions.isEmpty()) loadMenu()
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
        mBinding.cartButton.setOnClickListener { startActivity(Intent(requireContext(), CartSummaryActivity::class.java)) }
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.menuResponse?.let { CartV2.instance.menuResponse = it }
        mBinding.menuList.adapter?.notifyDataSetChanged()
        showCart()
    }

    private fun showCart() {
        mBinding.cartButton.text = getString(R.string.view_cart, CartV2.instance.cartItems.values.sumOf { it.quantity })
    }

    /** A view-only menu (of the "selectedViewOnlyMenuFetchDate" extra) takes no dishes into the cart. */
    private val viewOnly get() = requireActivity().intent.getBooleanExtra("viewMenuOnly", false)

    /**
     * The menu of the restaurant the screen opened for, or the view-only one of its date; else the cart's.
     * The screen puts it back in the cart whenever it shows (a scan puts its own there).
     */
    private fun loadMenu() {
        val screen = requireActivity().intent
        val userService = AppManager.getInstance().userService
        viewModel.menuResponse = CartV2.instance.menuResponse
        if (userService == null || !(screen.hasExtra("restaurantid") || viewOnly)) return viewModel.load(CartV2.instance.menuResponse?.menu.orEmpty())
        val request = mapOf("restaurantid" to screen.getStringExtra("restaurantid"), "date" to screen.getStringExtra("selectedViewOnlyMenuFetchDate"),
            "foodcourtid" to (AppManager.getInstance().foodcourt ?: AppManager.getInstance().selectedFoodCourtKey))
        userService.post({ _, status, message, response ->
            if (status != 0) activity?.showAlert("", message)
            val menu = response?.body as MenuResponse? ?: return@post
            CartV2.instance.menuResponse = menu
            viewModel.menuResponse = menu
            if (!viewOnly) CartV2.instance.apply {
                cartOptions = menu.cartOptions
                configuredSession = menu.extras?.configured_session ?: ""
                hidePrice = menu.extras?.restextras?.hidePrice ?: false
            }
            viewModel.load(menu.menu.orEmpty())
        }, "MENU", "v2/app/menu", request, MenuResponse::class.java)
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
            row.invalidateAll()
            row.root.setOnClickListener { openDish(food) }
            row.changeQuantityView.visibility = if (viewOnly) View.GONE else View.VISIBLE
            showQuantity(row, food)
            row.addImageView.setOnClickListener {
                if (food.submenu.isNullOrEmpty()) CartV2.instance.addItem(food.foodid.orEmpty()) else openDish(food)
                showQuantity(row, food)
            }
            row.removeImageView.setOnClickListener {
                CartV2.instance.removeItem(food.foodid.orEmpty())
                showQuantity(row, food)
            }
        }
        quickFilters.sortQuickFilterWithSelectedFirst(viewModel.filterOptions.values.flatten())
    }

    /** How many of the dish the cart holds, with plus up to the dish's quantity and minus down to none. */
    private fun showQuantity(row: FoodItemBinding, food: FoodItem) {
        val count = CartV2.instance.quantity(food.foodid.orEmpty())
        row.quantity.text = count.toString()
        row.addImageView.isEnabled = count < food.quantity
        row.removeImageView.isEnabled = count > 0
        showCart()
    }

    private fun openFilters() {
        MenuFilteringBottomSheetDialog().apply {
            menuViewModelHolder = MenuViewModelHolder(this@MenuFragment)
            filterOptions = viewModel.copyFilterOptions()
        }.show(childFragmentManager, "menu_filters")
    }

    private fun openDish(food: FoodItem) {
        if (viewOnly || !food.submenu.isNullOrEmpty() && CartV2.instance.quantity(food.foodid.orEmpty()) >= food.quantity) return
        val screen = if (food.submenu.isNullOrEmpty()) FoodCustomizationV2Activity::class.java else SubMenuActivity::class.java
        startActivity(Intent(requireContext(), screen).putExtra("foodid", food.foodid))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
