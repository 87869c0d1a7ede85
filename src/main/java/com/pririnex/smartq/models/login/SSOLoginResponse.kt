package com.pririnex.smartq.models.login

/**
 * Whether an email signs in by single sign-on, and where.
 */
data class SSOLoginResponse(val ssoEnabled: Boolean?, val loginUrl: String?)
