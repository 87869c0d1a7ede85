/*
 * Asks the server for the address of one of its pages (such as "support") for the app. The
 * constructor takes its arguments as Kotlin callers' default-argument form does: bit 2 of the mask
 * leaves the location out.
 */
package com.pririnex.smartq.models;

public final class UnifiedPageRequest extends BaseRequest {
    public final String page;
    public final String location;

    public UnifiedPageRequest(String page, String location, int mask, Object marker) {
        this.page = page;
        this.location = (mask & 2) != 0 ? null : location;
    }
}
