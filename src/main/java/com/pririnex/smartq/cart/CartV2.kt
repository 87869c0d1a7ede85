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

    companion object {
        @JvmField
        var instance = CartV2()
    }
}
