/*
 * Stand-in (see ViewDataBinding): the short name under which the app's bindings extend
 * ViewDataBinding, with its constructor arguments in the order they pass them and the rebind hooks
 * under the short names they override and call.
 */
package androidx.databinding;

import android.view.View;

public abstract class p extends ViewDataBinding {
    protected p(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    /** setRootTag */
    public void s(View root) {
        setRootTag(root);
    }

    /** requestRebind */
    public void q() {
        requestRebind();
    }

    /** executeBindings */
    public void a() {
    }

    /** hasPendingBindings */
    public boolean h() {
        return false;
    }

    /** invalidateAll */
    public void j() {
        q();
    }

    @Override
    public final void executeBindings() {
        a();
    }

    @Override
    public final boolean hasPendingBindings() {
        return h();
    }

    @Override
    public final void invalidateAll() {
        j();
    }
}
