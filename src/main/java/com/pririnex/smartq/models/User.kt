package com.pririnex.smartq.models

/**
 * The signed-in user as the server describes them.
 */
data class User(
    var userID: String? = null,
    var emailid: String? = null,
    var mobilenumber: String? = null,
    var message: String? = null
)
