package com.pririnex.smartq.models.wallet.model

import com.pririnex.smartq.models.payment.Savedcard

/**
 * The user's saved cards and the other wallets they may link.
 */
data class SavedCardListResponse(val savedCards: List<Savedcard>?, val otherWalletList: List<OtherWalletModel>)

/**
 * A wallet of another provider, and whether the location offers it.
 */
data class OtherWalletModel(val id: String?, val enabled: Boolean)
