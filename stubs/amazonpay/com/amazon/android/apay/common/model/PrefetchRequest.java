/*
 * Stand-in for the Amazon Pay SDK (no registry serves it): a request to prefetch what a payment
 * with an instrument needs.
 */
package com.amazon.android.apay.common.model;

public final class PrefetchRequest {
    public final String instrumentType;
    public final String intentType;

    public PrefetchRequest(String instrumentType, String intentType) {
        this.instrumentType = instrumentType;
        this.intentType = intentType;
    }
}
