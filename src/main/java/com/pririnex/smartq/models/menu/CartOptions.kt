package com.pririnex.smartq.models.menu

import com.pririnex.smartq.models.Address

/**
 * The options a restaurant offers in the cart (takeaway, delivery...) and the user's default
 * delivery address there.
 */
data class CartOptions(val options: List<OptionsItem>?, val extras: CartOptionsExtras?)

data class CartOptionsExtras(var defaultAddress: Address?)
