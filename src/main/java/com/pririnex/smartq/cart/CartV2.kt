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
    /** The slot ("HH:mm-HH:mm") chosen for the order, when the food court has restaurant-wise slots. */
    var selectedSlot: String? = null

    fun setSelectedAddress(address: Address?) {
        deliveryAddress = address
    }

    /** The dishes in the cart, by food id ("id~choice" for a dish with a sub-menu choice). */
    @JvmField
    val cartItems = LinkedHashMap<String, CartOrderItem>()

    /** How many of each dish the order holds, by food id ("id:choice" for a sub-menu choice). */
    @JvmField
    val orderItems = HashMap<String, Int>()

    /** The cost center the order is billed to. */
    var costCenterId: String? = null

    /** The order's details the cart's options ask for, by name. */
    val orderDetails = LinkedHashMap<String, String?>()

    fun getCartItem(foodId: String): CartOrderItem? = cartItems[foodId]

    /** A dish of the scanned or shown menu. */
    fun food(foodId: String): FoodItem? = foodItems[foodId] ?: menuResponse?.menu?.firstOrNull { it.foodid == foodId }

    /** How many of a dish the cart holds, whatever its choices. */
    fun quantity(foodId: String): Int = cartItems.filterKeys { it.substringBefore('~') == foodId }.values.sumOf { it.quantity }

    /** Adds one of a dish, by its id or "id~choice", to the cart. */
    fun addItem(key: String) {
        val foodId = key.substringBefore('~')
        val choice = key.substringAfter('~', "")
        val orderKey = if (choice.isEmpty()) foodId else "$foodId:$choice"
        val count = (orderItems[orderKey] ?: 0) + 1
        orderItems[orderKey] = count
        val food = food(foodId)
        cartItems.getOrPut(key) {
            CartOrderItem(if (choice.isEmpty()) food?.foodname else "${food?.foodname} ($choice)", food?.imageurl, food?.vegflag)
        }.quantity = count
    }

    /** Takes one of a dish out of the cart, by its "id~choice" or its id (then its choice added last). */
    fun removeItem(key: String) {
        val cartKey = cartItems.keys.lastOrNull { it == key || it.substringBefore('~') == key } ?: return
        val orderKey = cartKey.replaceFirst('~', ':')
        val count = (orderItems[orderKey] ?: 0) - 1
        if (count > 0) {
            orderItems[orderKey] = count
            cartItems[cartKey]!!.quantity = count
        } else {
            orderItems.remove(orderKey)
            cartItems.remove(cartKey)
        }
    }

    /** The cart option (such as pickup or delivery) chosen on the Flutter pages. */
    var selectedCartOption: HashMap<String, Any>? = null

    /** Whether the cart holds no dish. */
    fun isEmpty(): Boolean = cartItems.isEmpty()

    /** Empties the cart, with what its order was to be sent with. */
    fun clear() {
        cartItems.clear()
        orderItems.clear()
        selectedOptions.clear()
        selectedCartOption = null
        costCenterId = null
        orderDetails.clear()
        kitchenNotes.clear()
        selectedCardId = null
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
