/*
 * Volley callbacks that finish a notification once its image request ends. A loaded image is
 * attached, and a failed request still shows the notification without one, so a bad image URL
 * never drops it. The fields hold the arguments captured when the request was made.
 */
package com.pririnex.smartq.fcm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pririnex.smartq.models.fcm.FCMChannel;

public final class ImageLoadListener implements Response.Listener, Response.ErrorListener {
    public final String title;

    public final String subtitle;

    public final Intent intent;

    public final FCMChannel fcmChannel;

    public final Context context;

    public ImageLoadListener(String title, String subtitle, Intent intent, FCMChannel fcmChannel, Context context) {
        this.title = title;
        this.subtitle = subtitle;
        this.intent = intent;
        this.fcmChannel = fcmChannel;
        this.context = context;
    }

    @Override
    public final void onResponse(Object response) {
        // The response is assumed to be a Bitmap; any other type throws ClassCastException.
        Bitmap image = (Bitmap) response;
        NotificationHelper.buildAndShowNotification(this.title, this.subtitle, this.intent, this.fcmChannel, this.context, image);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        NotificationHelper.buildAndShowNotification(this.title, this.subtitle, this.intent, this.fcmChannel, this.context, null);
    }
}
