/*
 * Forwards one AppCompatButton to ButtonBindingBase and keeps a dirty flag that j() sets to 1
 * before calling q(), a() clears and h() tests, all under the object's lock. m() always returns
 * false.
 */
package com.pririnex.smartq.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public final class ButtonBinding extends ButtonBindingBase {

    /**
     * Defaults to 0, so h() is false until j() runs.
     */
    public long dirtyFlags;

    @Override
    public final void a() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.q();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public ButtonBinding(Object _bindingComponent, View _root,AppCompatButton button) {
        super(_bindingComponent, _root, button);
    }
}
