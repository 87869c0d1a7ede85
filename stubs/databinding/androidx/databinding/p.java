/*
 * Stand-in (see ViewDataBinding): the short name under which the app's bindings extend
 * ViewDataBinding, with its constructor arguments in the order they pass them.
 */
package androidx.databinding;

import android.view.View;

public abstract class p extends ViewDataBinding {
    protected p(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
