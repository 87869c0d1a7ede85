/*
 * WindowInsetsControllerCompat under the short name Accompanist's system-UI controller
 * (com.google.accompanist.systemuicontroller.a_2) builds it by, with its arguments in that order.
 */
package androidx.core.view;

import android.view.View;
import android.view.Window;

public final class S0 {
    public final WindowInsetsControllerCompat a;

    public S0(View view, Window window) {
        this.a = new WindowInsetsControllerCompat(window, view);
    }
}
