/*
 * The notification-channel calls of the app's compiled code under their short names (API 26 and
 * later): b makes a channel of high importance, i turns its lights on, A its vibration, D its badge.
 */
package com.stripe.android.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class A1 {
    private A1() {
    }

    public static NotificationChannel b(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void i(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void A(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void D(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
