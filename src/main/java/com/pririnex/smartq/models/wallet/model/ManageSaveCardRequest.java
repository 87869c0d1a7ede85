/*
 * A saved-card request (its action: list, add, delete, default-card or verify-transaction) with the
 * card and payment transaction it is about. Extras' constructor takes its arguments as Kotlin
 * callers' default-argument form does: bit 2 of the mask leaves the transaction out.
 */
package com.pririnex.smartq.models.wallet.model;

import com.pririnex.smartq.models.BaseRequest;

public final class ManageSaveCardRequest extends BaseRequest {
    public final Extras extras;

    public ManageSaveCardRequest(Extras extras) {
        this.extras = extras;
    }

    public static final class Extras {
        public final String cardId;
        public final String transactionId;

        public Extras(String cardId, String transactionId) {
            this.cardId = cardId;
            this.transactionId = transactionId;
        }

        public Extras(String cardId, String transactionId, int mask, Object marker) {
            this(cardId, (mask & 2) != 0 ? null : transactionId);
        }
    }
}
