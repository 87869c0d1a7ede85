/*
 * Asks the server for the location that an access code opens. The constructor takes its
 * arguments as Kotlin callers' default-argument form does: bit 2 of the mask leaves the country out.
 */
package com.pririnex.smartq.models.location;

import com.pririnex.smartq.models.BaseRequest;

public final class LocationByAccessCodeRequest extends BaseRequest {
    public final ExtrasLBA extras;
    public final String country;

    public LocationByAccessCodeRequest(ExtrasLBA extras, String country, int mask, Object marker) {
        this.extras = extras;
        this.country = (mask & 2) != 0 ? null : country;
    }
}
