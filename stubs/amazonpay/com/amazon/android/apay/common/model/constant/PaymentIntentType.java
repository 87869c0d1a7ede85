/*
 * Stand-in for the Amazon Pay SDK (no registry serves it): what a request to the SDK is for.
 */
package com.amazon.android.apay.common.model.constant;

public enum PaymentIntentType {
    PREFETCH("PREFETCH");

    private final String type;

    PaymentIntentType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
