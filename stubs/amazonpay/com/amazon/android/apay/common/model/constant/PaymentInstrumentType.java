/*
 * Stand-in for the Amazon Pay SDK (no registry serves it): the instruments a payment is made with.
 */
package com.amazon.android.apay.common.model.constant;

public enum PaymentInstrumentType {
    UPI("UPI");

    private final String type;

    PaymentInstrumentType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
