/*
 * Stand-in for the Amazon Pay SDK (no registry serves it): no Amazon Pay service can be had here,
 * so a prefetch answers that Amazon Pay is not ready (503).
 */
package com.amazon.android.apay.upi.manager;

import android.content.Context;

import com.amazon.android.apay.common.model.PrefetchRequest;
import com.amazon.android.apay.common.model.PrefetchResponse;

public final class PreFetchManager {
    public PrefetchResponse preFetch(PrefetchRequest request, Context context) {
        return new PrefetchResponse(503, "Amazon Pay " + request.instrumentType + " is not available on this device");
    }
}
