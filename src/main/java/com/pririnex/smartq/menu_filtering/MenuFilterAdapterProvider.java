/*
 * Builds the dialog's list adapters on demand: invoke() returns a MenuFilterOptionAdapter when
 * factoryType is 0 and a MenuFilterTypeAdapter for any other value. Every call creates a new
 * adapter, so keeping a single instance is up to the caller.
 */
package com.pririnex.smartq.menu_filtering;

import com.pririnex.smartq.menu_filtering.adapter.MenuFilterOptionAdapter;
import com.pririnex.smartq.menu_filtering.adapter.MenuFilterTypeAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class MenuFilterAdapterProvider implements kotlin.jvm.functions.Function0 {
    public final int factoryType;
    public final MenuFilteringBottomSheetDialog dialog;

    public MenuFilterAdapterProvider(MenuFilteringBottomSheetDialog dialog, int factoryType) {
        this.factoryType = factoryType;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.factoryType) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                return new MenuFilterOptionAdapter(dialog);
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The type adapter is seeded with the dialog's selectedFilterType as it is at this
                // call; reassigning the dialog's field later does not change an adapter already
                // built.
                return new MenuFilterTypeAdapter(dialog, dialog.selectedFilterType);
        }
    }
}
