package com.pririnex.smartq.adapter

import android.content.DialogInterface
import com.pririnex.smartq.chekout.CartSummaryActivity
import com.pririnex.smartq.chekout.CartSummaryViewModel
import com.pririnex.smartq.connectionmanager.ResponseHandler

/**
 * A button that places the cart's order, its answer going to the handler: kind 1 confirms an
 * order the server took for a repeat of the last one.
 */
class PlaceOrderClickListener(
    private val kind: Int,
    private val viewModel: CartSummaryViewModel,
    private val activity: CartSummaryActivity,
    private val handler: ResponseHandler
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        viewModel.placeOrder(handler, repeatConfirmed = kind == 1)
    }
}
