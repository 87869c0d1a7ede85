package com.pririnex.smartq.models.order

import java.io.Serializable

/**
 * One dish in the cart, as its row shows it: name, picture, veg flag ("veg" or "nonveg") and the
 * dietary note; the day it is ordered for (a pre-order names one), and how many of it the cart
 * holds.
 */
data class CartOrderItem @JvmOverloads constructor(
    val foodname: String?,
    val imageurl: String? = null,
    val vegflag: String? = null,
    val dietarynote: String? = null,
    val orderdate: String? = null
) : Serializable {
    var quantity = 0
}
