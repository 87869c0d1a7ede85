package com.pririnex.smartq.chekout

import com.pririnex.smartq.models.order.PlaceOrderFailResponse

/**
 * What the order alert dialog's button does: hands the refused order back to the cart screen.
 */
class CheckoutResultListener(
    private val callback: Function1<Any?, Unit>,
    private val response: PlaceOrderFailResponse
) : () -> Unit {
    override fun invoke() {
        callback(response)
    }
}
