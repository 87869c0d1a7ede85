package com.pririnex.smartq.models.login

/**
 * The server's answer to a request for a verification code: who it was sent to.
 */
data class LoginDTO(
    val userid: String?,
    val email: String?,
    val emailid: String?,
    val mobilenumber: String?,
    val message: String?
)
