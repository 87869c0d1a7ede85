/*
 * Applies a fetched address list to AddressListViewModel after clearing its loading state. A
 * non-zero status sends the message to error instead. When selectDefault is set, each address's
 * default flag and CartV2's selected address are first brought in line with the list and the
 * server's default name.
 */
package com.pririnex.smartq.address_management.viewmodel

import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.connectionmanager.Response
import com.pririnex.smartq.connectionmanager.ResponseHandler
import com.pririnex.smartq.models.Address
import com.pririnex.smartq.models.AddressManagementModel

class AddressListResponseHandler(
    val viewModel: AddressListViewModel,
    val selectDefault: Boolean
) : ResponseHandler {
    override fun responseHandler(requestTag: String?, status: Int, message: String?, response: Response?) {
        viewModel.loading.setValue(false)

        if (status == 0) {
            val model = response?.data as AddressManagementModel
            val list = model.data
            val apiState = viewModel.addresses
            // A null or empty list is passed straight through, so CartV2's selection is not
            // touched.
            if (list.isNullOrEmpty())
                apiState.setValue(list)
            else {
                if (selectDefault) {
                    for (item in list) {
                        // When an address is already selected, only the address with the same name
                        // is flagged default; otherwise the server's addressDefault name decides.
                        // Matching by name also swaps in the freshly loaded object as the
                        // selection.
                        if (CartV2.instance.selectedAddress != null) {
                            item.addressDefault = (item.name == CartV2.instance.selectedAddress?.name)
                        } else {
                            item.addressDefault = item.name == model.addressDefault
                        }
                        if (item.name == CartV2.instance.selectedAddress?.name) {
                            CartV2.instance.setSelectedAddress(item)
                        }
                    }

                    // If nothing is selected yet, the address named by the server default is
                    // chosen, or the first entry of list when the server names none.
                    if (CartV2.instance.selectedAddress == null) {
                        if (model.addressDefault.isNullOrEmpty())
                            CartV2.instance.setSelectedAddress(list.first() as Address)
                        else {
                            CartV2.instance.setSelectedAddress(list.first { it.name == model.addressDefault })
                        }
                    }

                    // Flags the selected object itself as default, which covers a selection made
                    // after the loop.
                    CartV2.instance.selectedAddress?.addressDefault = true
                }

                apiState.setValue(list)
            }
        } else
            viewModel.error.setValue(message)
    }
}
