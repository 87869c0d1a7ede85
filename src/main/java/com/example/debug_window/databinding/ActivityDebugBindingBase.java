/*
 * Holds the views of the debug window: the area shown while the debug window is on, the info
 * list, and the save and "turn off beta" buttons, passed in by ActivityDebugBinding.
 */
package com.example.debug_window.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDebugBindingBase extends ViewDataBinding {
    public final LinearLayout debugEnableParent;
    public final RecyclerView recyclerViewDebug;
    public final Button saveButton;
    public final Button turnOffBetaButton;

    public ActivityDebugBindingBase(Object bindingComponent, View root, LinearLayout debugEnableParent,
            RecyclerView recyclerViewDebug, Button saveButton, Button turnOffBetaButton) {
        super(bindingComponent, root, 0);
        this.debugEnableParent = debugEnableParent;
        this.recyclerViewDebug = recyclerViewDebug;
        this.saveButton = saveButton;
        this.turnOffBetaButton = turnOffBetaButton;
    }
}
