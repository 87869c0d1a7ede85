/*
 * The lifecycle helper that the app's code calls under a short name: W is a screen's lifecycleScope.
 */
package com.google.android.gms.dynamite;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class f_2 {
    private f_2() {
    }

    public static LifecycleCoroutineScope W(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
