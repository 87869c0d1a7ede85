package com.pririnex.smartq.chekout

import android.app.Application
import android.content.ContentValues
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.connectionmanager.ResponseHandler
import com.pririnex.smartq.models.Address
import com.pririnex.smartq.models.CheckOutOrderExtras
import com.pririnex.smartq.models.account.GenericAppControllerDTO
import com.pririnex.smartq.models.menu.OptionsItem
import com.pririnex.smartq.models.menu.UnifiedCartOptionsResponse
import com.pririnex.smartq.utils.AppManager
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.pririnex.smartq.address_management.viewmodel.ResponseDispatcher as CheckoutDispatcher

/**
 * The cart summary screen's state: whether it waits for the server, the cart options chosen (and
 * what they add: charges, a message, a word on the delivery address) and the order being placed;
 * it asks for the allergens page, sends the chosen options, places the order (how many of each
 * dish and choice, with its options, cost center, details, kitchen note and card) and keeps it.
 */
class CartSummaryViewModel(application: Application) : AndroidViewModel(application) {
    val isLoading = MutableLiveData(false)
    /** isLoading, under the name the cart options' answer clears it by. */
    val loading: MutableLiveData<Boolean> get() = isLoading
    val context: Context get() = getApplication()
    val extraCharges = MutableLiveData(0.0)
    val message = MutableLiveData<String>()
    val optionsUpdated = MutableLiveData<Boolean>()
    val addressMessage = MutableLiveData<String?>()
    /** Whether an order is on its way to the server, changed under the lock. */
    var busy = false
    var lock: Any? = Any()
    var dialog: DialogFragment? = null
    val placingOrder = MutableLiveData(false)
    val checkoutExtras = MutableLiveData<CheckOutOrderExtras>()

    /** Opens the allergens page on the screen, or shows why it can't be had. */
    fun showAllergensInfo(activity: CartSummaryActivity) {
        val userService = AppManager.getInstance().userService ?: return
        isLoading.value = true
        userService.sendRequest(ResponseDispatcher(this, activity, ResponseDispatcher.CART_SUMMARY_GET_URL),
            GenericAppControllerDTO().apply { action = "allergens_info" })
    }

    fun showMessage(text: String) {
        message.value = text
    }

    /** Keeps a cart option the server accepted. */
    fun updateCartOption(option: OptionsItem) {
        CartV2.instance.selectedOptions[option.id] = option
    }

    /** Chooses a cart option (the server says what it adds, or refuses it), or drops it. */
    fun chooseOption(activity: CartSummaryActivity, option: OptionsItem, chosen: Boolean) {
        if (!chosen) {
            CartV2.instance.selectedOptions.remove(option.id)
            optionsUpdated.value = true
            return
        }
        CartV2.instance.selectedOptions[option.id] = option
        sendOption(activity, option, null)
    }

    /** Asks whether a chosen option (such as delivery) reaches the address. */
    fun checkAddress(activity: CartSummaryActivity, option: OptionsItem, address: Address) {
        sendOption(activity, option, address)
    }

    private fun sendOption(activity: CartSummaryActivity, option: OptionsItem, address: Address?) {
        val userService = AppManager.getInstance().userService ?: return
        isLoading.value = true
        val request = mapOf("restaurant" to CartV2.instance.restaurant?.uniqid, "option" to option.id, "address" to address)
        userService.postData(CheckoutDispatcher(2, this, option, activity),
            if (address == null) "UNIFIED_CART_OPTIONS" else "UNIFIED_CART_OPTIONS_ADDRESS",
            "v2/app/unified_cart_options", request, UnifiedCartOptionsResponse::class.java)
    }

    /** Places the cart's order, once at a time; a repeat of the last order goes only once confirmed. */
    fun placeOrder(handler: ResponseHandler, repeatConfirmed: Boolean = false) {
        val userService = AppManager.getInstance().userService ?: return
        synchronized(lock!!) {
            if (busy) return
            busy = true
        }
        placingOrder.value = true
        val cart = CartV2.instance
        val request = mapOf("restaurant" to cart.restaurant?.uniqid, "session" to cart.configuredSession,
            "items" to cart.orderItems, "options" to cart.selectedOptions.keys.toList(),
            "address" to cart.selectedAddress?.name, "costCenterId" to cart.costCenterId, "orderDetails" to cart.orderDetails,
            "kitchenNote" to cart.kitchenNotes[cart.restaurant?.uniqid], "cardId" to cart.selectedCardId, "repeatConfirmed" to repeatConfirmed)
        userService.placeOrder(handler, request)
    }

    /**
     * Keeps the placed order in the order history (the Orders page), with what a push about it
     * reads: its dishes, restaurant, kind and where it goes.
     */
    fun storeOrder(extras: CheckOutOrderExtras) {
        val cart = CartV2.instance
        val appManager = AppManager.getInstance()
        val delivery = cart.selectedOptions.values.firstOrNull { it.needsAddress == true }
        val details = JSONObject().put("orderName", "${cart.restaurant?.name.orEmpty()} ${extras.orderid}")
            .put("cartitems", JSONArray(Gson().toJson(cart.cartItems.values))).put("resturantname", cart.restaurant?.name.orEmpty())
            .put("resturantlogo", cart.restaurant?.thumbnail.orEmpty()).put("restaurantid", cart.restaurant?.uniqid.orEmpty())
            .put("ordertype", cart.selectedOptions.keys.firstOrNull() ?: "dinein")
            .put("deliveryloc", delivery?.let { cart.selectedAddress?.address } ?: "takeaway")
        appManager.databaseHelper.writableDatabase.replace("orderhistory", null, ContentValues().apply {
            put("id", extras.orderid)
            put("timestamp", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
            put("status", extras.orderStatus)
            put("fdcrtcode", appManager.selectedFoodCourtKey.orEmpty())
            put("fdcrtname", appManager.getSelectedFoodcourt()?.name.orEmpty())
            put("details", details.toString())
            put("orderhash", extras.qrcode)
        })
    }
}
