package com.pririnex.smartq.models.dynamiclanding

/**
 * A location's settings, among them which app flows run in the Flutter UI (flow name to flag) and
 * its wallet and account menu.
 */
data class GeneralSettings @JvmOverloads constructor(
    val frontendExtras: FrontendExtras?,
    val features: Features? = null,
    val flutterFlows: Map<String, Boolean>? = null,
    val walletSettings: WalletSettings? = null,
    val accountSettings: AccountSettings? = null
)

/**
 * The features a location has turned on: loyalty campaigns in place of plain offers, the queue
 * badge of each restaurant, food courts chosen by the user's position (the location flow), and
 * the food court search's categories kept in the order they come.
 */
data class Features @JvmOverloads constructor(
    val loyaltyAndPromotions: Boolean?,
    val showPendingOrdersCount: Boolean? = null,
    val locationFlow: Boolean? = null,
    val keepCategoryOrder: Boolean? = null
)

/**
 * A location's wallet: its name, and the id of its cash (paying at the counter), when it takes it.
 */
data class WalletSettings(val name: String?, val smartCashId: String?)
