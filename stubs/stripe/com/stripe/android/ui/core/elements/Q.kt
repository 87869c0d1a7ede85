/*
 * Stand-in for Stripe's card-scan result listener (not served): u is onCardScanSheetResult.
 */
package com.stripe.android.ui.core.elements

import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult

fun interface Q {
    fun u(result: CardScanSheetResult)
}
