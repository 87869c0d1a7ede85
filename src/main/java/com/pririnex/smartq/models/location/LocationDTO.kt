package com.pririnex.smartq.models.location

import com.pririnex.smartq.models.dynamiclanding.GeneralSettings

/**
 * A location (a site with its food courts) as the server describes it.
 */
data class LocationDTO(val locationid: String?, val generalsettings: GeneralSettings?)
