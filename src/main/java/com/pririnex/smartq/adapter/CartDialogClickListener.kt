package com.pririnex.smartq.adapter

import android.content.Context
import android.content.DialogInterface
import com.pririnex.smartq.flutter_communication.FlutterCommunicationFragment

/**
 * The confirming button of a cart dialog, by kind: 3, the Flutter host's "clear the cart?" on
 * leaving a restaurant, empties the cart and leaves.
 */
class CartDialogClickListener(private val context: Context, private val payload: Any?, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            3 -> {
                val host = context as FlutterCommunicationFragment
                host.viewModel.clearCart()
                host.finish()
            }
        }
    }
}
