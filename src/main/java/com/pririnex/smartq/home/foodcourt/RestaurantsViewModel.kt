package com.pririnex.smartq.home.foodcourt

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.connectionmanager.Response
import com.pririnex.smartq.models.BaseRequest
import com.pririnex.smartq.models.feedback.PendingFeedbackResponse
import com.pririnex.smartq.models.foodcourt.BookDynamicSlotResponse
import com.pririnex.smartq.models.foodcourt.FoodCourtRestaurants
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant
import com.pririnex.smartq.models.foodcourt.restaurant.RestaurantStatDTO
import com.pririnex.smartq.utils.AppManager

/**
 * The food-court screen's state: its restaurants and dry items as the server lists them, the
 * restaurants' stats for the chosen slot, slot bookings, the section shown, the order
 * still waiting for the user's feedback, asked for from the server, and the user's skipping of it.
 */
class RestaurantsViewModel(application: Application) : AndroidViewModel(application) {
    var pendingFeedback: PendingFeedbackResponse? = null
    val hasPendingFeedback = MutableLiveData(false)

    /** Whether the restaurants (or their stats) are being asked for. */
    val loadingRestaurants = MutableLiveData(false)
    val restaurantList = MutableLiveData<List<Restaurant>>()
    /** The section the screen shows: one of the SECTION_ values. */
    val section = MutableLiveData<Int>()
    val error = MutableLiveData<String>()
    val restaurantStats = MutableLiveData<RestaurantStatDTO>()
    val bookingEvent = MutableLiveData<SlotEvent>()
    val dryItemData = MutableLiveData<List<DryItem>?>()
    var selectedDryItem: DryItem? = null
    /** Whether the dry items are being shown afresh. */
    val loadingDryItems = MutableLiveData(false)
    /** How many dishes the cart holds of the restaurant asked about. */
    val cartCount = MutableLiveData(0)

    fun application(): Context = getApplication()

    fun loadPendingFeedback() = send("get_pending_feedback")

    /** The user skips the pending feedback; the server counts it. */
    fun skipFeedback() {
        hasPendingFeedback.value = false
        send("increment_skip_count")
    }

    private fun send(action: String) {
        val userService = AppManager.getInstance().userService ?: return
        val request = BaseRequest().also { it.action = action }
        userService.post(ResponseDispatcher(action, this, ResponseDispatcher.FEEDBACK_LOAD_PENDING), action,
            "v2/app/pending_feedback", request, PendingFeedbackResponse::class.java)
    }

    /** Asks for a food court's restaurants and dry items. */
    fun loadRestaurants(foodcourtId: String) {
        loadingRestaurants.value = true
        AppManager.getInstance().userService?.postData(FoodcourtResponseHandler(this, 0), "RESTAURANTS", "v2/app/restaurants",
            mapOf("foodcourtid" to foodcourtId), FoodCourtRestaurants::class.java)
    }

    /** Asks how many orders each restaurant of the food court still takes in the slot. */
    fun loadStats(foodcourtId: String, slot: String) {
        loadingRestaurants.value = true
        AppManager.getInstance().userService?.postData(FoodcourtResponseHandler(this, 1), "RESTAURANT_STATS", "v2/app/restaurant_stats",
            mapOf("foodcourtid" to foodcourtId, "slot" to slot), RestaurantStatDTO::class.java)
    }

    /** Books the slot at a restaurant. */
    fun bookSlot(restaurant: Restaurant, slot: String) {
        AppManager.getInstance().userService?.postData(FoodcourtResponseHandler(this, 2), "BOOK_DYNAMIC_SLOT", "v2/app/book_dynamic_slot",
            mapOf("restaurantid" to restaurant.uniqid, "slot" to slot), BookDynamicSlotResponse::class.java)
    }

    /** Shows the restaurants and dry items of the server's answer. */
    fun setRestaurant(response: Response?) {
        val answer = response?.data as FoodCourtRestaurants?
        loadingRestaurants.value = false
        restaurantList.value = answer?.restaurants.orEmpty()
        dryItemData.value = answer?.dryItems
        section.value = SECTION_RESTAURANTS
    }

    /** Offers the location's cash (paying at the counter) in place of the restaurants. */
    fun triggerCash() {
        section.value = SECTION_CASH
    }

    /** Counts the dishes of the cart when it is the given restaurant's. */
    fun getCart(restroId: String?) {
        cartCount.value = if (restroId != null && CartV2.instance.restaurant?.uniqid == restroId) CartV2.instance.cartItems.size else 0
    }

    companion object {
        const val SECTION_RESTAURANTS = 1
        const val SECTION_DRY_ITEMS = 2
        const val SECTION_STATS = 3
        const val SECTION_CASH = 4
    }
}
