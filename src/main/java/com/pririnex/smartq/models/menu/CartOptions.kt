package com.pririnex.smartq.models.menu

import com.pririnex.smartq.models.Address

/**
 * The options a restaurant offers in the cart (takeaway, delivery...) with the user's default
 * delivery address there, and the cost centers and fields an order there asks for.
 */
data class CartOptions @JvmOverloads constructor(
    val options: List<OptionsItem>?,
    val extras: CartOptionsExtras?,
    val costCenters: List<CostCenterOption>? = null,
    val fields: List<OrderFieldOption>? = null
)

data class CartOptionsExtras(var defaultAddress: Address?)

/** A cost center an order can be billed to. */
data class CostCenterOption(val name: String?, val id: String?)

/** A detail an order asks for: picked from its options, or typed with its suggestions. */
data class OrderFieldOption(val name: String?, val options: List<String>?, val suggestions: List<String>?)
