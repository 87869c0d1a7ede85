/*
 * Opens a web address (the app's download page) in the app that views it, from any context.
 */
package com.bumptech.glide.load.resource.gif;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class a_2 {
    private a_2() {
    }

    public static void N(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
