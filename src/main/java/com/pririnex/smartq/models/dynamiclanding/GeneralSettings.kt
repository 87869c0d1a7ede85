package com.pririnex.smartq.models.dynamiclanding

/**
 * A location's settings, among them its account menu.
 */
data class GeneralSettings @JvmOverloads constructor(
    val frontendExtras: FrontendExtras?,
    val features: Features? = null,
    val accountSettings: AccountSettings? = null
)

/**
 * The features a location has turned on: loyalty campaigns in place of plain offers.
 */
data class Features(val loyaltyAndPromotions: Boolean?)
