package com.pririnex.smartq.models.dynamiclanding

/**
 * A location's settings for the app: whether a user who arrived through another app's sign-in may
 * also log in by hand, and the text shown when that sign-in is missing.
 */
data class FrontendExtras(val intentAuthAllowManualLogin: Boolean?, val tokenAuthError: String?)
