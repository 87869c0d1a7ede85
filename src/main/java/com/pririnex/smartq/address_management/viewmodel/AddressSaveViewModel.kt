package com.pririnex.smartq.address_management.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pririnex.smartq.models.Address
import com.pririnex.smartq.utils.AppManager

/**
 * Saves an address of the user's: whether it waits for the server and whether it was saved.
 */
class AddressSaveViewModel : ViewModel() {
    val loading = MutableLiveData(false)
    val saved = MutableLiveData<Boolean>()

    /** Saves the address; a refusal is shown on the context. */
    fun save(address: Address, context: Context) {
        val userService = AppManager.getInstance().userService ?: return
        loading.value = true
        val request = mapOf("action" to "save", "name" to address.name, "address" to address.address, "addressDefault" to address.addressDefault)
        userService.postData(ResponseDispatcher(0, this, address, context), "ADDRESS_SAVE", "v2/app/address", request, null)
    }
}
