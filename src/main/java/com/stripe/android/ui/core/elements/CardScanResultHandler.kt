/*
 * Builds the callback for a card-scan result intent. It reads a CardScanSheetResult from the
 * "CardScanActivityResult" extra and hands it to a listener looked up through owner on every call.
 * If the extra is missing, it hands over a Failed result wrapping UnknownScanException instead.
 */
package com.stripe.android.ui.core.elements

import android.content.Intent
import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult
import com.stripe.android.stripecardscan.cardscan.exception.UnknownScanException

internal object CardScanResultHandler {
    // Forwards the scan result carried by the intent, or a failure when it carries none.
    fun create(owner: N): (Intent) -> Unit = { data ->
        val resultListener: Q = owner.u().h().u().i()
        resultListener.u(
            data.getParcelableExtra<CardScanSheetResult>("CardScanActivityResult")
                ?: CardScanSheetResult.Failed(UnknownScanException("No data in the result intent"))
        )
    }
}
