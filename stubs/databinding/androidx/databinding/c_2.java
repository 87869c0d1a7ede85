/*
 * Stand-in (see ViewDataBinding): DataBindingUtil under the short name the app's compiled Java
 * calls; c sets a layout as an activity's content and binds it.
 */
package androidx.databinding;

import android.app.Activity;

public final class c_2 {
    private c_2() {
    }

    public static <T extends ViewDataBinding> T c(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
