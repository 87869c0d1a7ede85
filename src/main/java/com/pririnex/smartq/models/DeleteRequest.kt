package com.pririnex.smartq.models

/**
 * Asks the server to delete the user's address of this name.
 */
data class DeleteRequest(val name: String?, val action: String = "delete")
