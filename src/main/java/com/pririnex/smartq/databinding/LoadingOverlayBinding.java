/*
 * The views of layout_loading_overlay, the overlay a screen shows while it waits for the server.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.p;

import com.pririnex.compass.time.eat.R;

public final class LoadingOverlayBinding extends p {
    public final TextView loadingText;

    public LoadingOverlayBinding(View root) {
        super(0, root, null);
        loadingText = root.findViewById(R.id.loadingText);
    }
}
