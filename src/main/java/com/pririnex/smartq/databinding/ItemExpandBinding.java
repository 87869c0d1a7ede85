/*
 * The views of item_expand, a list row that opens and closes.
 */
package com.pririnex.smartq.databinding;

import android.view.View;

import androidx.databinding.p;

import com.pririnex.compass.time.eat.R;

public final class ItemExpandBinding extends p {
    public final View collapsedLayout;
    public final View expandedLayout;
    public final View toggleView;

    public ItemExpandBinding(View root) {
        super(0, root, null);
        collapsedLayout = root.findViewById(R.id.collapsedLayout);
        expandedLayout = root.findViewById(R.id.expandedLayout);
        toggleView = root.findViewById(R.id.toggleView);
    }
}
