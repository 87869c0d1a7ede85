/*
 * Holds the views of an info row of the debug window: its title and its value, passed in by
 * IndiviewMainAdapterBinding.
 */
package com.example.debug_window.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IndiviewMainAdapterBindingBase extends ViewDataBinding {
    public final TextView textviewInfoTitle;
    public final TextView textviewInfoValue;

    public IndiviewMainAdapterBindingBase(Object bindingComponent, View root, TextView textviewInfoTitle,
            TextView textviewInfoValue) {
        super(bindingComponent, root, 0);
        this.textviewInfoTitle = textviewInfoTitle;
        this.textviewInfoValue = textviewInfoValue;
    }
}
