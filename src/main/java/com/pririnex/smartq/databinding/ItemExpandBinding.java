/*
 * The views of item_expand, a list row that opens and closes.
 */
package com.pririnex.smartq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

/**
 * Gives direct access to the three views of one expanding row; this class only finds them and does
 * not open, close or toggle anything itself.
 */
public final class ItemExpandBinding extends ViewDataBinding {
    public final View collapsedLayout;
    public final View expandedLayout;
    public final View toggleView;

    /**
     * Each view is looked up once by id under root. If the layout lacks one of the ids,
     * findViewById returns null and that field stays null.
     */
    public ItemExpandBinding(View root) {
        super(null, root, 0);
        collapsedLayout = root.findViewById(R.id.collapsedLayout);
        expandedLayout = root.findViewById(R.id.expandedLayout);
        toggleView = root.findViewById(R.id.toggleView);
    }
}
