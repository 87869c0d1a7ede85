package com.pririnex.smartq.models.dynamiclanding

/**
 * A location's settings, among them which app flows run in the Flutter UI (flow name to flag) and
 * its account menu.
 */
data class GeneralSettings @JvmOverloads constructor(
    val frontendExtras: FrontendExtras?,
    val features: Features? = null,
    val flutterFlows: Map<String, Boolean>? = null,
    val accountSettings: AccountSettings? = null
)

/**
 * The features a location has turned on: loyalty campaigns in place of plain offers.
 */
data class Features(val loyaltyAndPromotions: Boolean?)
