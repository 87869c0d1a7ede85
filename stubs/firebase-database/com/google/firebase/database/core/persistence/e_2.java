/*
 * Stand-in for Firebase Realtime Database's TrackedQueryManager (not served): f
 * (saveTrackedQuery) keeps a query by its id, in memory for there is no disk cache.
 */
package com.google.firebase.database.core.persistence;

import java.util.LinkedHashMap;
import java.util.Map;

public class e_2 {
    public final Map<Long, d_2> trackedQueries = new LinkedHashMap<>();

    public void f(d_2 query) {
        trackedQueries.put(query.a, query);
    }
}
