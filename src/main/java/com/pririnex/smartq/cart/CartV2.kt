package com.pririnex.smartq.cart

import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant
import com.pririnex.smartq.models.menu.FoodItem
import com.pririnex.smartq.models.menu.MenuResponse
import com.pririnex.smartq.models.order.CartOrderItem
import com.pririnex.smartq.models.ordersandslots.QRCode
import org.json.JSONObject

/**
 * The user's cart and the menu it was filled from: the restaurant, its dishes by id, labels,
 * sub-menus, cart options and allergen pictures, the card chosen for paying and the QR codes of
 * the orders.
 */
class CartV2 {
    var menuResponse: MenuResponse? = null
    var restaurant: Restaurant? = null
    val foodItems = HashMap<String, FoodItem>()
    val restaurantLabels = HashMap<String?, Map<String, Any?>?>()
    var labels: Map<String, Any?>? = null
    var cartOptions: Map<String, Any?>? = null
    val allergenImages = HashMap<String, String>()
    var hidePrice = false
    var configuredSession = ""
    val submenus = HashMap<String, JSONObject>()
    @JvmField
    val kitchenNotes = HashMap<String?, String>()
    var selectedCardId: String? = null
    var qrCodes: ArrayList<QRCode?>? = null
    /** The slot ("HH:mm-HH:mm") chosen for the order, when the food court has restaurant-wise slots. */
    var selectedSlot: String? = null

    /** The dishes in the cart, by food id. */
    @JvmField
    val cartItems = LinkedHashMap<String, CartOrderItem>()

    /** The cart option (such as pickup or delivery) chosen on the Flutter pages. */
    var selectedCartOption: HashMap<String, Any>? = null

    /** Whether the cart holds no dish. */
    fun isEmpty(): Boolean = cartItems.isEmpty()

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
