package com.pririnex.smartq.cart

import com.pririnex.smartq.models.Address
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant
import com.pririnex.smartq.models.menu.CartOptions
import com.pririnex.smartq.models.menu.FoodItem
import com.pririnex.smartq.models.menu.MenuResponse
import com.pririnex.smartq.models.menu.OptionsItem
import com.pririnex.smartq.models.order.CartOrderItem
import com.pririnex.smartq.models.ordersandslots.QRCode
import org.json.JSONObject

/**
 * The user's cart and the menu it was filled from: the restaurant, its dishes by id, labels,
 * sub-menus, cart options and allergen pictures, the card chosen for paying, the chosen cart
 * options and delivery address, and the QR codes of the orders.
 */
class CartV2 {
    var menuResponse: MenuResponse? = null
    var restaurant: Restaurant? = null
    val foodItems = HashMap<String, FoodItem>()
    val restaurantLabels = HashMap<String?, Map<String, Any?>?>()
    var labels: Map<String, Any?>? = null
    var cartOptions: CartOptions? = null
    /** The cart options the user has chosen, by id. */
    val selectedOptions = LinkedHashMap<String?, OptionsItem>()
    /** The address the order is delivered to. */
    val selectedAddress: Address? get() = deliveryAddress
    private var deliveryAddress: Address? = null
    val allergenImages = HashMap<String, String>()
    var hidePrice = false
    var configuredSession = ""
    val submenus = HashMap<String, JSONObject>()
    @JvmField
    val kitchenNotes = HashMap<String?, String>()
    var selectedCardId: String? = null
    var qrCodes: ArrayList<QRCode?>? = null

    fun setSelectedAddress(address: Address?) {
        deliveryAddress = address
    }

    /** The dishes in the cart, by food id. */
    @JvmField
    val cartItems = LinkedHashMap<String, CartOrderItem>()

    /** The cart option (such as pickup or delivery) chosen on the Flutter pages. */
    var selectedCartOption: HashMap<String, Any>? = null

    /** Empties the cart. */
    fun clear() {
        cartItems.clear()
        selectedCartOption = null
    }

    companion object {
        @JvmField
        var instance = CartV2()

        /** Whether every dish in the cart is for the same day. */
        @JvmStatic
        fun isSingleDayOrder(): Boolean = instance.cartItems.values.map { it.orderdate }.distinct().size <= 1

        /** Keeps a restaurant's sub-menus. */
        @JvmStatic
        fun saveSubmenu(restaurantId: String, submenu: JSONObject) {
            instance.submenus[restaurantId] = submenu
        }
    }
}
