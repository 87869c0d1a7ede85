/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * registry serves here. It keeps only what the app's binding classes call: the root view, the
 * view-mapping walk over a layout (mapBindings) and the rebind hooks.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding extends BaseObservable {
    /** The root view of the bound layout. */
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** The bound layout has no observable expressions here, so no owner is kept. */
    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    /**
     * Collects the views of a layout into an array: the root in slot 0, a view tagged "binding_N"
     * in slot N and a view whose id is in viewsWithIds in the slot the map gives.
     */
    public static Object[] mapBindings(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Nothing else reads the root's tag here, so the root keeps its own. */
    public void setRootTag(View root) {
    }

    /** Runs the pending bindings at once. */
    public void requestRebind() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Writes the values changed since into the views now. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Writes the bound values into the views. */
    public void executeBindings() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    /** Marks every bound value as changed and rebinds. */
    public void invalidateAll() {
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
