package com.pririnex.smartq.models.dynamiclanding

/**
 * A location's settings.
 */
data class GeneralSettings(val frontendExtras: FrontendExtras?)
