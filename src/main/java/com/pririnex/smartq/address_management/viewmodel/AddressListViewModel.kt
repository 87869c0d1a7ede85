package com.pririnex.smartq.address_management.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pririnex.smartq.models.Address
import com.pririnex.smartq.models.AddressManagementModel
import com.pririnex.smartq.models.DeleteRequest
import com.pririnex.smartq.utils.AppManager

/**
 * The user's addresses as the address screen shows them (or why they can't be had), loading them
 * and deleting one.
 */
class AddressListViewModel : ViewModel() {
    val loading = MutableLiveData(false)
    val addresses = MutableLiveData<List<Address>?>()
    val isEmpty = MutableLiveData<Boolean>()
    val error = MutableLiveData<String?>()

    /** Loads the addresses; selectDefault also brings the cart's address in line with them. */
    fun load(selectDefault: Boolean) {
        val userService = AppManager.getInstance().userService ?: return
        loading.value = true
        userService.postData(AddressListResponseHandler(this, selectDefault), "ADDRESS_LIST", "v2/app/address",
            mapOf("action" to "list"), AddressManagementModel::class.java)
    }

    fun delete(address: Address) {
        val userService = AppManager.getInstance().userService ?: return
        loading.value = true
        val request = DeleteRequest(address.name)
        userService.postData(ResponseDispatcher(1, this, address, request), "ADDRESS_DELETE", "v2/app/address", request, null)
    }
}
