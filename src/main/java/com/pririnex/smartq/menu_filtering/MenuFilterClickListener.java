/*
 * Handles taps on the filter sheet's buttons, with clickAction choosing the effect: 0 hands the
 * dialog's filterOptions to the menu view model in an ApplyFiltersAction, 1 unselects every option
 * in that map and sends a ClearFiltersAction, and any other value just closes the sheet. All three
 * branches end in dismiss(), so the sheet closes even when no view model holder is attached and
 * nothing is sent.
 */
package com.pririnex.smartq.menu_filtering;

import android.view.View;

import com.pririnex.smartq.home.menu.MenuViewModelHolder;
import com.pririnex.smartq.home.menu.ClearFiltersAction;
import com.pririnex.smartq.home.menu.ApplyFiltersAction;
import com.pririnex.smartq.home.menu.MenuViewModel;
import com.pririnex.smartq.menu_filtering.model.MenuFilterState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class MenuFilterClickListener implements View.OnClickListener {
    public final int clickAction;
    public final MenuFilteringBottomSheetDialog dialog;

    public MenuFilterClickListener(MenuFilteringBottomSheetDialog dialog, int clickAction) {
        this.clickAction = clickAction;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickAction) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                MenuViewModelHolder menuViewModelHolder = dialog.menuViewModelHolder;
                // A missing holder is not an error: nothing is sent, but the sheet still closes
                // below.
                if (menuViewModelHolder != null) {
                    HashMap filterOptions = dialog.filterOptions;
                    Intrinsics.checkNotNullParameter(filterOptions, "filterOptions");
                    MenuViewModel menuViewModel = menuViewModelHolder.menuFragment.viewModel;
                    if (menuViewModel != null) {
                        // No copy is made here: the action is built around the dialog's own
                        // filterOptions map.
                        io.opencensus.trace.export.b_2.L(androidx.lifecycle.ViewModelKt.getViewModelScope(menuViewModel), null, null, new ApplyFiltersAction(menuViewModel, filterOptions, null), 3);
                    } else {
                        // Reached only when the fragment has no view model; the throw that follows
                        // keeps this branch from ever reaching dismiss().
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Selections are reset in place on the MenuFilterState objects the dialog holds,
                // so they read as cleared even if no holder is attached; each map value must be an
                // ArrayList of MenuFilterState or the casts fail.
                Iterator it = dialog.filterOptions.values().iterator();
                while (it.hasNext()) {
                    Iterator it2 = ((ArrayList) it.next()).iterator();
                    while (it2.hasNext()) {
                        ((MenuFilterState) it2.next()).setSelectionState(false);
                    }
                }
                MenuViewModelHolder menuViewModelHolder2 = dialog.menuViewModelHolder;
                if (menuViewModelHolder2 != null) {
                    Intrinsics.checkNotNullParameter(dialog.filterOptions, "filterOptionsMap");
                    MenuViewModel menuViewModel2 = menuViewModelHolder2.menuFragment.viewModel;
                    if (menuViewModel2 != null) {
                        // Unlike the apply branch, the map is not passed on; the action receives
                        // only the view model.
                        io.opencensus.trace.export.b_2.L(androidx.lifecycle.ViewModelKt.getViewModelScope(menuViewModel2), null, null, new ClearFiltersAction(menuViewModel2, null), 3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Other values leave selections and the view model untouched.
                dialog.dismiss();
                return;
        }
    }
}
