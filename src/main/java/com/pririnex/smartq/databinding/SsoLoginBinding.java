/*
 * Maps the ssoLoginImageView and ssoLoginTextView IDs to positions 1 and 2 and keeps one dirty
 * flag under the object's lock. invalidateAll() sets it to 1 and then calls requestRebind() outside the lock, executeBindings() resets
 * it to 0, and hasPendingBindings() treats any nonzero value as dirty. onFieldChange() ignores every field change, and the
 * constructor only forwards the layout to SsoLoginBindingBase.
 */
package com.pririnex.smartq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnex.compass.time.eat.R;

public final class SsoLoginBinding extends SsoLoginBindingBase {
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Has no initializer, so a new instance reads as clean until invalidateAll() runs.
     */
    public long dirtyFlags;

    static {
        viewIndexById.put(R.id.ssoLoginImageView, 1);
        viewIndexById.put(R.id.ssoLoginTextView, 2);
    }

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

    public SsoLoginBinding(Object _bindingComponent, View _root, ConstraintLayout ssoLoginLayout) {
        super(_bindingComponent, _root, ssoLoginLayout);
    }
}
