/*
 * Stand-in for Firebase Realtime Database's PersistentConnectionImpl (not served), with the
 * members its repo's token listener calls: q the auth token, b whether it is connected, k
 * (upgradeAuth) sending the token, p (sendAction) queueing an action. What it sends stays in
 * outgoing, for there is no server.
 */
package com.google.firebase.database.connection;

import com.google.firebase.database.logging.LogWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class x {
    public final LogWrapper y = new LogWrapper("PersistentConnection");
    public final List<Map.Entry<String, Map<String, Object>>> outgoing = new ArrayList<>();
    public String q;
    public boolean connected;

    public boolean b() {
        return connected;
    }

    public void k(boolean restoreStateAfterComplete) {
        ConnectionUtils.a(b(), "Must be connected to send auth, but was not.");
        p("auth", true, Collections.singletonMap("cred", q), null);
    }

    @SuppressWarnings("unchecked")
    public void p(String action, boolean isSensitive, Map<String, ?> data, Object onComplete) {
        outgoing.add(new java.util.AbstractMap.SimpleImmutableEntry<>(action, (Map<String, Object>) data));
    }
}
