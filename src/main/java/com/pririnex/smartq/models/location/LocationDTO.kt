package com.pririnex.smartq.models.location

import com.pririnex.smartq.models.dynamiclanding.GeneralSettings

/**
 * A location (a site with its food courts) as the server describes it, with its colours.
 */
data class LocationDTO @JvmOverloads constructor(val locationid: String?, val generalsettings: GeneralSettings?, val theme: Theme? = null)

/**
 * A location's colours: the buttons' background ("#RRGGBB").
 */
data class Theme(val buttonbackground: String?)
