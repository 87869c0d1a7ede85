package com.pririnex.smartq.models.order

import java.io.Serializable

/**
 * One dish in the cart, as its row shows it: name, picture, veg flag ("veg" or "nonveg"), the
 * dietary note and how many of it the cart holds.
 */
data class CartOrderItem(
    val foodname: String?,
    val imageurl: String? = null,
    val vegflag: String? = null,
    val dietarynote: String? = null
) : Serializable {
    var quantity = 0
}
