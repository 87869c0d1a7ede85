package com.pririnex.smartq.models

/**
 * The user's addresses as the server lists them, with the name of their default address.
 */
data class AddressManagementModel(val data: ArrayList<Address>?, val addressDefault: String?)
