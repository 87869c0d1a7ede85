/*
 * Maps the nav_view and homePageProgressBar IDs to positions 1 and 2 and tracks one dirty flag
 * guarded by the object's lock. invalidateAll() sets the flag to 1 and then calls requestRebind(), executeBindings() clears it, and hasPendingBindings()
 * returns true for any nonzero value. onFieldChange() returns false whatever field changes. The constructor
 * forwards the container, progress bar and bottom navigation view to HomeBindingBase in that
 * order.
 */
package com.pririnex.smartq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pririnex.compass.time.eat.R;

public final class HomeBinding extends HomeBindingBase {
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexById.put(R.id.nav_view, 1);
        viewIndexById.put(R.id.homePageProgressBar, 2);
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
        // The flag is already 1 and the lock has been released by the time requestRebind() is called, so requestRebind()
        // runs without holding the lock.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public HomeBinding(
            Object _bindingComponent,
            View _root,
            ConstraintLayout container,
            ProgressBar progressBar,
            BottomNavigationView bottomNavigationView) {
        super(
                _bindingComponent,
                _root,
                container,
                progressBar,
                bottomNavigationView);
    }
}
