package com.pririnex.smartq.models.menu

import com.pririnex.smartq.models.User

/**
 * A menu as the server sends it, with the restaurant's settings, labels, sub-menus, cart options,
 * allergen pictures and the user it was made for.
 */
data class MenuResponse @JvmOverloads constructor(
    val menu: List<FoodItem>?,
    val extras: MenuExtras? = null,
    val labels: Map<String, Any?>? = null,
    val submenu: Map<String, Any?>? = null,
    val cartOptions: CartOptions? = null,
    val user: User? = null,
    val allergenimages: Map<String, String>? = null
)

/**
 * A menu's settings: the restaurant's, and the session the menu is for.
 */
data class MenuExtras(val restextras: RestExtras?, val configured_session: String?)

/**
 * A restaurant's menu settings: whether prices are hidden.
 */
data class RestExtras(val hidePrice: Boolean?)
