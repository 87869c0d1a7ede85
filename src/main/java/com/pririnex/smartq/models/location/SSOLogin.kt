package com.pririnex.smartq.models.location

/**
 * A check of whether a user's email belongs to a company that signs in by single sign-on.
 */
data class SSOLogin(val email: String?)
