/*
 * A click listener whose type picks the reaction: type 1 expands a collapsed list row, and any
 * other type does nothing.
 */
package com.pririnex.smartq.accesscode;

import android.view.View;

import com.pririnex.smartq.adapter.ExpandViewHolder;

public final class ActionClickListener implements View.OnClickListener {

    public final int type;

    public ActionClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (type == 1) {
            // The clicked view's tag must be its ExpandViewHolder. A tag of another type
            // throws ClassCastException, and a null tag throws NullPointerException on the
            // binding access.
            ExpandViewHolder holder = (ExpandViewHolder) view.getTag();
            // The expanded layout is shown and the collapsed one hidden. toggleView is then
            // clicked in code, so whatever listener it carries runs as if the user had tapped
            // it.
            holder.binding.expandedLayout.setVisibility(View.VISIBLE);
            holder.binding.collapsedLayout.setVisibility(View.GONE);
            holder.binding.toggleView.performClick();
        }
    }
}
