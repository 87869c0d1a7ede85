/*
 * The views of layout_loading_overlay, the overlay a screen shows while it waits for the server.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

public final class LayoutLoadingOverlayBinding extends ViewDataBinding {
    public final TextView loadingText;

    public LayoutLoadingOverlayBinding(View root) {
        super(null, root, 0);
        loadingText = root.findViewById(R.id.loadingText);
    }
}
