/*
 * Holds the views of the debug window's button: its text and its card background, passed in by
 * DefaultDebugButtonBinding (root first).
 */
package com.example.debug_window.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DefaultButtonBinding extends ViewDataBinding {
    public final TextView debugButton;
    public final CardView debugButtonBg;

    public DefaultButtonBinding(View root, TextView debugButton, CardView debugButtonBg, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.debugButton = debugButton;
        this.debugButtonBg = debugButtonBg;
    }
}
