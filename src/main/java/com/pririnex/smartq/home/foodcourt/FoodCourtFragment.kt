/*
 * Shows the chosen food court on the home page and drives RestaurantsViewModel. onViewCreated
 * wires the buttons and the observers. Every change of restaurants, dry items, stats or section
 * goes through showRows, which hands the current rows to FoodCourtAdapter. onResume reads the
 * selected food court key; only when the key differs from the one shown does it reload the
 * restaurants and rebuild the slot spinner, whose picks set the cart's slot and load the stats.
 * Selecting a restaurant either books its slot, with the outcome returning through bookingEvent to
 * open the menu or an alert, or opens the menu directly.
 */
package com.pririnex.smartq.home.foodcourt

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.global_search.GlobalSearchActivity
import com.pririnex.smartq.home.account.wallet.WalletActivity
import com.pririnex.smartq.home.choose_foodcourt.ChooseFoodCourtActivity
import com.pririnex.smartq.home.choose_foodcourt.FoodCourtViewModel
import com.pririnex.smartq.home.menu.MenuActivity
import com.pririnex.smartq.listeners.RestaurantListener
import com.pririnex.smartq.models.foodcourt.restaurant.Campaign
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant
import com.pririnex.smartq.models.foodcourt.restaurant.RestaurantStat
import com.pririnex.smartq.utils.AppManager
import kotlinx.coroutines.launch

/**
 * The home page: the chosen food court's restaurants (or its dry items), with the slot to order
 * for when each restaurant has its own slots. The food court's name opens the food court chooser;
 * a restaurant opens its menu, once its slot is booked.
 */
class FoodCourtFragment : Fragment(), RestaurantListener {
    /**
     * Scoped to this fragment, so the adapter and all the observers share one instance, and it
     * outlasts a re-creation of the view.
     */
    val viewModel by lazy { ViewModelProvider(this)[RestaurantsViewModel::class.java] }
    private lateinit var listAdapter: FoodCourtAdapter
    /**
     * Key of the food court whose restaurants were last requested. It stops onResume from
     * reloading when the user returns with the same food court.
     */
    private var shownFoodCourt: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_food_court, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter gets the view model as well, because it reads and writes the selected dry
        // item there.
        listAdapter = FoodCourtAdapter(this, viewModel)
        view.findViewById<RecyclerView>(R.id.restaurantList)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        // On return, onResume reads the selected key again and reloads only if it changed.
        view.findViewById<View>(R.id.foodCourtName)!!.setOnClickListener { startActivity(Intent(context, ChooseFoodCourtActivity::class.java)) }
        view.findViewById<View>(R.id.searchButton)!!.setOnClickListener { startActivity(Intent(context, GlobalSearchActivity::class.java)) }
        view.findViewById<View>(R.id.cashButton)!!.setOnClickListener { startActivity(Intent(context, WalletActivity::class.java)) }
        view.findViewById<View>(R.id.restaurantsButton)!!.setOnClickListener { viewModel.section.value = RestaurantsViewModel.SECTION_RESTAURANTS }
        // Runs inside a coroutine tied to the view's lifecycle, so it ends with the view.
        view.findViewById<View>(R.id.dryItemsButton)!!.setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { showDryItems(viewModel) } }

        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)!!
        // One observer serves both flags and reads both values itself, so the bar stays up while
        // either load runs. For example, restaurants done (false) and dry items still loading
        // (true) keeps it visible.
        val showProgress = Observer<Boolean> { progressBar.visibility = if (viewModel.loadingRestaurants.value == true || viewModel.loadingDryItems.value == true) View.VISIBLE else View.GONE }
        viewModel.loadingRestaurants.observe(viewLifecycleOwner, showProgress)
        viewModel.loadingDryItems.observe(viewLifecycleOwner, showProgress)
        // All four sources redraw through showRows, which reads the latest value of each, so the
        // order of their updates does not change the result.
        viewModel.restaurantList.observe(viewLifecycleOwner) { showRows() }
        viewModel.dryItemData.observe(viewLifecycleOwner) { showRows() }
        viewModel.restaurantStats.observe(viewLifecycleOwner) { showRows() }
        viewModel.section.observe(viewLifecycleOwner) { showRows() }
        viewModel.error.observe(viewLifecycleOwner) { message ->
            view.findViewById<TextView>(R.id.errorText)!!.apply {
                text = message
                // A null or empty message hides the error text.
                visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        viewModel.cartCount.observe(viewLifecycleOwner) { count ->
            view.findViewById<TextView>(R.id.cartText)!!.apply {
                text = getString(R.string.dishes_in_your_cart, count)
                // A count of 0 hides the cart text.
                visibility = if (count > 0) View.VISIBLE else View.GONE
            }
        }
        // Each event is handled once. After it is handled, the value is reset to null, and that
        // null comes back to this observer and returns at the null branch.
        viewModel.bookingEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is SlotBookedEvent -> viewModel.restaurantList.value?.firstOrNull { it.uniqid == event.booking.restaurantid }?.let { openMenu(it) }
                is SlotErrorEvent -> AlertDialog.Builder(requireContext()).setMessage(event.message).setPositiveButton(R.string.ok, null).show()
                null -> return@observe
            }
            // Reached after either event, so an event is not replayed when the view is re-created.
            viewModel.bookingEvent.value = null
        }
    }

    override fun onResume() {
        super.onResume()
        // A blank key means no food court is chosen yet, so nothing is shown or loaded.
        val key = FoodCourtViewModel.getSelectedFoodCourtKey()
        if (key.isBlank()) {
            return
        }
        val appManager = AppManager.getInstance()
        // The key is stored again just before getSelectedFoodcourt is called.
        appManager.updateSelectedFoodCourtKey(requireContext().applicationContext as Application, key)
        val foodCourt = appManager.getSelectedFoodcourt()
        // Falls back to the raw key when there is no food court or it has no name.
        requireView().findViewById<TextView>(R.id.foodCourtName)!!.text = foodCourt?.name ?: key
        // The name is refreshed on every resume; the loading below runs only when the key changed.
        if (key == shownFoodCourt) {
            return
        }
        shownFoodCourt = key
        viewModel.loadRestaurants(key)
        // Missing extras or slots give an empty list.
        val slots = foodCourt?.extras?.slots.orEmpty()
        requireView().findViewById<Spinner>(R.id.slotSpinner)!!.apply {
            // Visible only with restaurant-wise slots and at least one slot; the adapter and
            // listener are set in either case.
            visibility = if (foodCourt?.extras?.restaurant_wise_slots == true && slots.isNotEmpty()) View.VISIBLE else View.GONE
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, slots)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, item: View?, position: Int, id: Long) {
                    // The picked slot goes to the cart, where onRestaurantSelected reads it, and
                    // the stats for that slot are requested. The position indexes the same list
                    // the adapter was built from.
                    CartV2.instance.selectedSlot = slots[position]
                    viewModel.loadStats(key, slots[position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // With no slot, onRestaurantSelected opens the menu without booking.
                    CartV2.instance.selectedSlot = null
                }
            }
        }
    }

    /** The restaurants (with their stats for the slot) or, in the dry-items section, the dry items. */
    private fun showRows() {
        val section = viewModel.section.value
        // Any section other than dry items lists the restaurants, including the cash section. The
        // stats are passed along either way.
        val rows: List<Any> = if (section == RestaurantsViewModel.SECTION_DRY_ITEMS) viewModel.dryItemData.value.orEmpty() else viewModel.restaurantList.value.orEmpty()
        listAdapter.show(rows, viewModel.restaurantStats.value?.stats)
        // The cash button is shown only in the cash section.
        view?.findViewById<View>(R.id.cashButton)?.visibility = if (section == RestaurantsViewModel.SECTION_CASH) View.VISIBLE else View.GONE
    }

    private fun openMenu(restaurant: Restaurant) {
        // The cart is tied to this restaurant before the menu starts; the menu also gets the
        // restaurant's uniqid as the extra "restaurantid".
        CartV2.instance.restaurant = restaurant
        startActivity(Intent(context, MenuActivity::class.java).putExtra("restaurantid", restaurant.uniqid))
    }

    /** Orders from a restaurant: with a slot chosen (and its stats known), the slot is booked first. */
    override fun onRestaurantSelected(restaurant: Restaurant, stat: RestaurantStat?) {
        val slot = CartV2.instance.selectedSlot
        // Booking needs both a slot and this restaurant's stat. For example, a slot picked before
        // any stats have loaded opens the menu at once.
        if (slot != null && stat != null) viewModel.bookSlot(restaurant, slot) else openMenu(restaurant)
    }

    override fun onCampaignsSelected(restaurant: Restaurant, campaigns: List<Campaign>) {
        // Lists the campaign titles only; the items have no click action.
        AlertDialog.Builder(requireContext()).setTitle(restaurant.name).setItems(campaigns.map { it.title }.toTypedArray(), null)
            .setPositiveButton(R.string.ok, null).show()
    }

    override fun onTimingsSelected(restaurant: Restaurant) {
        // One line per timing; missing timings give an empty message.
        AlertDialog.Builder(requireContext()).setTitle(R.string.opening_times)
            .setMessage(restaurant.extras.dayWiseRestAvailableTimings?.timings_extras_copy.orEmpty().joinToString("\n"))
            .setPositiveButton(R.string.ok, null).show()
    }
}
