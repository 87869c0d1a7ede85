/*
 * Helpers merged under a short name: p sends the global snapshot's apply notifications
 * (Snapshot.sendApplyNotifications), as Compose's snapshot manager loop (ui.platform.m0) does.
 */
package com.google.firebase.heartbeatinfo;

import androidx.compose.runtime.snapshots.Snapshot;

public final class e_2 {
    private e_2() {
    }

    public static void p() {
        Snapshot.Companion.sendApplyNotifications();
    }
}
