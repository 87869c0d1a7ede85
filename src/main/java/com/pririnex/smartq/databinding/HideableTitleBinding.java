/*
 * Keeps one lock-guarded dirty flag and a static map from the titleTextView and
 * hideOrShowImageView IDs to positions 1 and 2. invalidateAll() sets the flag to 1 and then calls requestRebind(), executeBindings()
 * resets it to 0, hasPendingBindings() is true for any nonzero value, and onFieldChange() returns false for every change. The
 * constructor forwards the layout, image and text views to HideableTitleBindingBase unchanged.
 */
package com.pririnex.smartq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnex.compass.time.eat.R;

public final class HideableTitleBinding extends HideableTitleBindingBase {
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Has no initializer, so it starts at 0 and hasPendingBindings() stays false until invalidateAll() is called.
     */
    public long dirtyFlags;

    static {
        viewIndexById.put(R.id.titleTextView, 1);
        viewIndexById.put(R.id.hideOrShowImageView, 2);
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

    public HideableTitleBinding(Object _bindingComponent, View _root, ConstraintLayout titleLayout, ImageView hideOrShowImageView, AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, titleLayout, hideOrShowImageView, titleTextView);
    }
}
