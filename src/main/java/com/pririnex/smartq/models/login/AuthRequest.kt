package com.pririnex.smartq.models.login

/**
 * A request for a verification code: the user's mobile number or email, and what for
 * ("login" or "signup").
 */
data class AuthRequest(val mobilenumber: String?, val emailid: String?, val type: String?, val name: String? = null)
