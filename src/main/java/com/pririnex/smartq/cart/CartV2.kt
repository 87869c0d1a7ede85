package com.pririnex.smartq.cart

import com.pririnex.smartq.models.menu.MenuResponse

/**
 * The user's cart and the menu it was filled from.
 */
class CartV2 {
    var menuResponse: MenuResponse? = null

    companion object {
        @JvmField
        var instance = CartV2()
    }
}
