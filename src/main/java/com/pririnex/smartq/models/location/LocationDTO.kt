package com.pririnex.smartq.models.location

import com.pririnex.smartq.models.dynamiclanding.GeneralSettings

/**
 * A location (a site with its food courts) as the server describes it: whether it offers the
 * wallet, and its theme's colours.
 */
data class LocationDTO @JvmOverloads constructor(
    val locationid: String?,
    val generalsettings: GeneralSettings?,
    val showewallet: Boolean? = null,
    val theme: Theme? = null
)
