/*
 * Carries a refused order's response through the fragment's arguments as JSON. newInstance
 * serializes it with Gson into the bundle and sets the listener, and onCreateDialog parses it back
 * to build the alert's title and message. The listener is a plain property, so it is lost when the
 * fragment is recreated, while the response survives; OK then does nothing beyond closing.
 */
package com.pririnex.smartq.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.models.order.PlaceOrderFailResponse

/**
 * Tells why an order was refused (its time slot is over, a dish ran out); its OK button hands the
 * refusal to the listener.
 */
class OrderAlertDialogFragment : DialogFragment() {
    var listener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment was built without newInstance, since no bundle
        // is then set.
        val response = Gson().fromJson(requireArguments().getString(RESPONSE), PlaceOrderFailResponse::class.java)
        return AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(response.alert?.title)
            .setMessage(response.extras)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.invoke() }
            .create()
    }

    companion object {
        private const val RESPONSE = "response"

        @JvmStatic
        fun newInstance(response: PlaceOrderFailResponse, listener: () -> Unit) = OrderAlertDialogFragment().apply {
            arguments = Bundle().apply { putString(RESPONSE, Gson().toJson(response)) }
            this.listener = listener
        }
    }
}
