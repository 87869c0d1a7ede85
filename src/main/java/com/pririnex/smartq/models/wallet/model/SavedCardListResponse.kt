package com.pririnex.smartq.models.wallet.model

import com.pririnex.smartq.models.payment.Savedcard

/**
 * The user's saved cards and the other wallets they may link.
 */
data class SavedCardListResponse(val savedCards: List<Savedcard>?, val otherWalletList: List<OtherWalletModel>)

/**
 * A wallet of another provider, whether the location offers it and whether the user linked it.
 */
data class OtherWalletModel @JvmOverloads constructor(
    val id: String?,
    val enabled: Boolean,
    val linked: Boolean = false,
    val name: String? = null
)
