/*
 * Stand-in for the Amazon Pay SDK (no registry serves it): the answer to a prefetch, an HTTP-like
 * code (200 when ready) and its details.
 */
package com.amazon.android.apay.common.model;

public final class PrefetchResponse {
    private final int responseCode;
    private final String responseDetails;

    public PrefetchResponse(int responseCode, String responseDetails) {
        this.responseCode = responseCode;
        this.responseDetails = responseDetails;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDetails() {
        return responseDetails;
    }
}
