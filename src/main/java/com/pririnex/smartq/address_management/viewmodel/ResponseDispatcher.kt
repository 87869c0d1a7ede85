/*
 * Routes the results of several different network requests back to the screen or view model that
 * sent them. kind chooses the branch, and owner, value and extra carry the objects that branch
 * casts back to concrete types. Each branch first clears its owner's loading or busy state. It
 * then treats status 0 as success and other statuses as failure, and it updates CartV2's selection
 * or cart options, sets the owner's observable fields, or shows alerts and dialogs. What value and
 * extra hold differs per kind, so a dispatcher must be built with exactly the objects its branch
 * casts to, or a ClassCastException follows.
 */
package com.pririnex.smartq.address_management.viewmodel

import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.google.gson.Gson
import com.stripe.android.view.u
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.adapter.PlaceOrderClickListener
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.chekout.CartSummaryActivity
import com.pririnex.smartq.chekout.CartSummaryViewModel
import com.pririnex.smartq.chekout.CheckoutResultListener
import com.pririnex.smartq.connectionmanager.Response
import com.pririnex.smartq.connectionmanager.ResponseHandler
import com.pririnex.smartq.dialog.OrderAlertDialogFragment
import com.pririnex.smartq.fragment.SlotBookDialogFragment
import com.pririnex.smartq.login.login.LoginViewModel
import com.pririnex.smartq.models.Address
import com.pririnex.smartq.models.CheckOutOrderExtras
import com.pririnex.smartq.models.DeleteRequest
import com.pririnex.smartq.models.ResponseBaseDTO
import com.pririnex.smartq.models.WebURLDTO
import com.pririnex.smartq.models.foodcourt.SlotBookDTO
import com.pririnex.smartq.models.foodcourt.SlotOption
import com.pririnex.smartq.models.menu.OptionsItem
import com.pririnex.smartq.models.menu.UnifiedCartOptionsResponse
import com.pririnex.smartq.models.order.PlaceOrderFailResponse
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.openWebUrl
import com.pririnex.smartq.utils.showAlert
import com.pririnex.smartq.utils.showAlertDialog
import kotlin.jvm.internal.Ref

// Shared response callback; kind selects which request the response belongs to.
class ResponseDispatcher(val kind: Int, val owner: Any?, val value: Any?, val extra: Any?) : ResponseHandler {

    /**
     * Builds the kind 5 dispatcher for login. Any kind outside 0 to 4 falls to the else branch,
     * which expects value to be the mobile string and extra a Context.
     */
    constructor(owner: LoginViewModel, extra: Context, mobile: String) : this(5, owner, mobile, extra)

    /**
     * Only kind 2 checks requestTag; kind 4 reads its own tag from value instead.
     */
    override fun responseHandler(requestTag: String?, status: Int, message: String?, response: Response?) {
        when (kind) {
            0 -> {
                // Address save: value is the saved Address and extra is the Context used for the
                // failure alert.
                val owner = owner as AddressSaveViewModel
                owner.loading.setValue(false)

                if (status == 0) {
                    val address = value as Address
                    // A saved address flagged default becomes the cart's selected address at once,
                    // without waiting for the list to reload.
                    if (address.addressDefault == true) CartV2.instance.setSelectedAddress(address)

                    owner.saved.setValue(true)
                } else {
                    val context = extra as Context
                    // On failure the server message is shown with an empty title, and saved is
                    // left untouched.
                    context.showAlert("", message)
                }
            }
            1 -> {
                // Address delete: value is the deleted Address and extra is the DeleteRequest
                // whose name is filtered out of the current list.
                val viewModel = owner as AddressListViewModel
                viewModel.loading.setValue(false)

                if (status == 0) {
                    val list = viewModel.addresses.value as ArrayList<Address>?
                    val address = value as Address
                    // Rebuilds the list without the deleted entry; for example, names [A, B, C]
                    // with request name B give [A, C]. If no list was loaded, remaining stays null.
                    val remaining = list?.let { addresses ->
                        val request = extra as DeleteRequest
                        addresses.filter { it.name != request.name }
                    }
                    // If the deleted address was the cart's selection, the selection is cleared.
                    // When entries remain, the first of remaining is flagged default
                    // and selected.
                    if (CartV2.instance.selectedAddress?.name == address.name) {
                        CartV2.instance.setSelectedAddress(null)
                        if (!remaining.isNullOrEmpty()) {
                            (remaining.first() as Address).addressDefault = true
                            CartV2.instance.setSelectedAddress(remaining.first() as Address)
                        }
                    }
                    val cart = CartV2.instance.cartOptions
                    // Clears the cart options' default address when it names the deleted one, so
                    // the cart options no longer refer to it.
                    if (cart?.extras?.defaultAddress?.name == address.name)
                        CartV2.instance.cartOptions?.extras?.defaultAddress = null
                    viewModel.addresses.setValue(remaining)
                    // isEmpty is true both for an empty list and when no list had been loaded.
                    viewModel.isEmpty.setValue(remaining.isNullOrEmpty())
                } else {
                    viewModel.error.setValue(message)
                }
            }
            2 -> {
                // Cart options update: value is the OptionsItem that the request changed, and
                // extra is the CartSummaryActivity used for alerts.
                val owner = owner as CartSummaryViewModel
                owner.loading.setValue(false)
                // Extra charges are reset to 0.0 on every response, so a non-zero amount appears
                // only when this response carries a "cart_extra_charges" payload.
                owner.extraCharges.setValue(0.0)
                try {
                    when (status) {
                        0 -> {
                            try {
                                // The payload cast sits in its own try, so a missing or
                                // differently typed data object is ignored and the option update
                                // below still runs.
                                val data = (response?.data as UnifiedCartOptionsResponse)
                                when (data.type) {
                                    "message" -> {
                                        owner.showMessage(data.displayMessage ?: "")
                                    }
                                    "cart_extra_charges" -> {
                                        owner.extraCharges.setValue(data.deliveryPrice?.toDouble() ?: 0.0)
                                    }
                                }
                            } catch (_: Exception) {
                            }

                            // Only the plain options request applies the OptionsItem to the cart;
                            // the address variant ends after the type handling.
                            if (requestTag == "UNIFIED_CART_OPTIONS") {
                                owner.optionsUpdated.setValue(true)
                                owner.updateCartOption(value as OptionsItem)
                            }
                        }
                        1, 2 -> {
                            if (requestTag == "UNIFIED_CART_OPTIONS") {
                                // A rejected option is removed from CartV2's selected options by
                                // its id, so the cart no longer holds it.
                                CartV2.instance.selectedOptions.remove((value as OptionsItem?)?.id)
                                owner.optionsUpdated.setValue(true)
                            } else if (requestTag == "UNIFIED_CART_OPTIONS_ADDRESS") {
                                owner.addressMessage.setValue(message)
                            }
                            // The alert is shown for either request tag whenever the server sent a
                            // non-empty message.
                            if (!message.isNullOrEmpty()) {
                                (extra as CartSummaryActivity).showAlert("", message)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                // Order placement: value is the CartSummaryActivity, and extra is a Function1 that
                // is handed to CheckoutResultListener.
                val viewModel = owner as CartSummaryViewModel
                // Release the order-placement flag under its lock
                if (viewModel.busy && viewModel.lock != null) {
                    // This block runs only while busy is true, so flipping the flag inside the
                    // lock leaves it false.
                    synchronized(viewModel.lock!!) {
                        viewModel.busy = !viewModel.busy
                    }
                }

                try {
                    // The dialog call is wrapped so that an exception there cannot stop
                    // placingOrder from being reset below.
                    viewModel.dialog?.dismiss()
                } catch (_: Exception) {}

                viewModel.placingOrder.setValue(false)

                when (status) {
                    0 -> {
                        try {
                            // On success the CheckOutOrderExtras are built from the text in
                            // message, not from response.data. If that throws, only the stack
                            // trace is printed and checkoutExtras keeps its old value.
                            val checkOutOrderExtras = Gson().fromJson(message, CheckOutOrderExtras::class.java) as CheckOutOrderExtras
                            viewModel.checkoutExtras.setValue(checkOutOrderExtras)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    1, 2 -> {
                        try {
                            // Failures also arrive as text in message. A repeated order asks the
                            // user to confirm, a timeslot or quantity alert opens an order alert
                            // dialog, and anything else shows extras in a plain alert. If the text
                            // cannot be read, the raw message is shown instead.
                            val orderFailResponse = Gson().fromJson(message, PlaceOrderFailResponse::class.java) as PlaceOrderFailResponse
                            if (orderFailResponse.repeatedOrder == true) {
                                val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(value as CartSummaryActivity, R.style.AlertDialogTheme)
                                builder.setMessage(orderFailResponse.extras)
                                builder.setNegativeButton(R.string.cancel, u(15))
                                // The confirm button passes this same dispatcher to
                                // PlaceOrderClickListener along with the view model and activity,
                                // so the retried request reports back here.
                                builder.setPositiveButton(
                                        R.string.place_order,
                                        PlaceOrderClickListener(1, viewModel, value as CartSummaryActivity, this)
                                )
                                val errorDialog: AlertDialog = builder.create()
                                errorDialog.show()
                            } else if (orderFailResponse.alert != null && orderFailResponse.alert?.alertType != null && orderFailResponse.alert?.alertType == "timeslot_expired" || orderFailResponse.alert?.alertType == "ofs_quantity") {
                                @Suppress("UNCHECKED_CAST")
                                val dialog = OrderAlertDialogFragment.newInstance(orderFailResponse, CheckoutResultListener(extra as Function1<Any?, Unit>, orderFailResponse))
                                dialog.show((value as CartSummaryActivity).supportFragmentManager, OrderAlertDialogFragment::class.java.simpleName)
                            } else {
                                (value as CartSummaryActivity).showAlertDialog("", orderFailResponse.extras, false)
                            }
                        } catch (e: Exception) {
                            (value as CartSummaryActivity).showAlertDialog("", message, false)
                        }
                    }
                }
            }
            4 -> {
                // Slot booking: value is the request tag string, and extra is the Ref.ObjectRef
                // holding the chosen SlotOption for slot orders.
                val owner = owner as SlotBookDialogFragment
                owner.showLoading(false)
                when (status) {
                    0 -> {
                        val bookingTag = value as String?
                        AppManager.getInstance().run {
                            // slotsChanged is set on AppManager's shared instance after every
                            // successful booking.
                            slotsChanged = true
                        }
                        // The owner's slot is updated in place with the booked flag and the qrcode
                        // from the SlotBookDTO before listeners receive it.
                        owner.slot.run {
                            user_booked = true
                            qrcode = (response?.data as SlotBookDTO).qrcode
                        }
                        // A "book_slot_order" tag reports the slot together with the chosen
                        // option. Any other tag, including null, goes to onSlotBooked with false.
                        if (bookingTag == "book_slot_order") {
                            @Suppress("UNCHECKED_CAST")
                            owner.listener?.onSlotOrderBooked(owner.slot, (extra as Ref.ObjectRef<SlotOption>).element)
                        } else {
                            owner.listener?.onSlotBooked(owner.slot, false)
                        }
                        owner.dismiss()
                    }
                    // Status 1 shows the message argument, while status 2 takes its text from the
                    // ResponseBaseDTO in response.data. Both hide the slot details and actions and
                    // show the error view.
                    1 -> {
                        owner.mBinding.run {
                            messageText.text = message
                            slotDetailsView.visibility = View.GONE
                            actionsView.visibility = View.GONE
                            errorView.visibility = View.VISIBLE
                        }
                    }
                    2 -> {
                        owner.mBinding.run {
                            messageText.text = (response?.data as ResponseBaseDTO).message
                            slotDetailsView.visibility = View.GONE
                            actionsView.visibility = View.GONE
                            errorView.visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {
                // Login link: on success the url from WebURLDTO is opened with the mobile string
                // held in value, using extra as the Context.
                when (status) {
                    0 -> {
                        val owner = owner as LoginViewModel
                        owner.loading.setValue(false)
                        val webUrl = response?.data as WebURLDTO
                        (extra as Context).openWebUrl(webUrl.url, value as String, false)
                    }
                    else -> {
                        val owner = owner as LoginViewModel
                        owner.loading.setValue(false)
                        // A null message leaves error untouched, so only loading changes.
                        if (message != null)
                            owner.error.setValue(message)
                    }
                }
            }
        }
    }
}
