package com.pririnex.smartq.login.login

import com.pririnex.smartq.models.login.AuthRequest

/**
 * The outcome of asking for a login code, with the request it was for.
 */
data class LoginResult(val success: Boolean, val authRequest: AuthRequest?)
