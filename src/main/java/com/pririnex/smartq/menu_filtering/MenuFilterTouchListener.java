/*
 * Touch hook for a list in the filter dialog: each event passed to c makes the parent of
 * filterOptionsRecyclerView stop intercepting touches, so the option list keeps the gesture
 * instead of its container taking it. The other two callbacks only check their arguments.
 */
package com.pririnex.smartq.menu_filtering;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t0;
import kotlin.jvm.internal.Intrinsics;

public final class MenuFilterTouchListener implements t0 {
    public final MenuFilteringBottomSheetDialog dialog;

    public MenuFilterTouchListener(MenuFilteringBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override // androidx.recyclerview.widget.t0
    public final void a(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override // androidx.recyclerview.widget.t0
    public final void e(boolean disallowIntercept) {
    }

    @Override // androidx.recyclerview.widget.t0
    public final boolean c(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Always targets filterOptionsRecyclerView's parent, whatever list was passed; returning
        // false leaves the event to the list rather than consuming it here.
        this.dialog.getBinding().filterOptionsRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
