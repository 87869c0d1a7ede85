package com.pririnex.smartq.models.dynamiclanding

/**
 * A location's settings for the app: whether a user who arrived through another app's sign-in may
 * also log in by hand, the text shown when that sign-in is missing, and whether codes may be
 * scanned from the app's other screens.
 */
data class FrontendExtras @JvmOverloads constructor(val intentAuthAllowManualLogin: Boolean?, val tokenAuthError: String?, val scanFromOtherFlows: Boolean? = null)
