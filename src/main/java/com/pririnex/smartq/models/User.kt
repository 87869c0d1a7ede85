package com.pririnex.smartq.models

/**
 * The signed-in user as the server describes them, with the name shown to them.
 */
data class User(
    var userID: String? = null,
    var emailid: String? = null,
    var mobilenumber: String? = null,
    var message: String? = null,
    var displayName: String? = null
)
