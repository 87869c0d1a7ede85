/*
 * Volley's ImageRequest under the short name the app's compiled code uses: the image at a URL,
 * decoded at its own size (no maximum width or height), scaled as the scale type says. The
 * listener may be raw, as the app's compiled listeners are.
 */
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;

public class i_2 extends ImageRequest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public i_2(String url, Response.Listener listener, ImageView.ScaleType scaleType, Bitmap.Config config, Response.ErrorListener errorListener) {
        super(url, listener, 0, 0, scaleType, config, errorListener);
    }
}
