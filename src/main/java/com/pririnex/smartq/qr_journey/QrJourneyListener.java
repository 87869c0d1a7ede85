/*
 * The screen in front, told by the request path that the user's session is alive.
 */
package com.pririnex.smartq.qr_journey;

public interface QrJourneyListener {
    void markSessionRefreshed();
}
