/*
 * Forwards one AppCompatButton to ButtonBindingBase and keeps a dirty flag that invalidateAll() sets to 1
 * before calling requestRebind(), executeBindings() clears and hasPendingBindings() tests, all under the object's lock. onFieldChange() always returns
 * false.
 */
package com.pririnex.smartq.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public final class ButtonBinding extends ButtonBindingBase {

    /**
     * Defaults to 0, so hasPendingBindings() is false until invalidateAll() runs.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public ButtonBinding(Object _bindingComponent, View _root,AppCompatButton button) {
        super(_bindingComponent, _root, button);
    }
}
