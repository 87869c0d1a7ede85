package com.pririnex.smartq.cart

import com.pririnex.smartq.models.menu.MenuResponse
import com.pririnex.smartq.models.order.CartOrderItem

/**
 * The user's cart and the menu it was filled from.
 */
class CartV2 {
    var menuResponse: MenuResponse? = null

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
    }
}
