/*
 * Binds a User onto fragment_my_qrcode: the views tagged binding_1 (name) and binding_2 (number)
 * and the QR image by its id. setUser marks the values changed; executeBindings() writes them.
 */
package com.pririnex.smartq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.models.User;

public final class FragmentMyQrcodeBindingImpl extends FragmentMyQrcodeBinding {
    /**
     * Maps the QR image's id to slot 3 of the array that mapBindings fills, since that view is
     * found by its id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true, so hasPendingBindings reports pending work until executeBindings runs once.
     */
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.qrCodeImage, 3);
    }

    public FragmentMyQrcodeBindingImpl(View root) {
        // The array has four slots: slot 0 is not read by this class, slots 1 and 2 hold the
        // tagged name and number views, and slot 3 holds the QR image from sViewsWithIds.
        this(root, mapBindings(root, 4, null, sViewsWithIds));
    }

    private FragmentMyQrcodeBindingImpl(View root, Object[] bindings) {
        super(root, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the user and raises the flag; nothing is shown until executeBindings runs.
     */
    public void setUser(User user) {
        mUser = user;
        dirty = true;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void executeBindings() {
        // Cleared before the writes, so hasPendingBindings returns false from here on even if a
        // write below throws.
        dirty = false;
        User user = mUser;
        // A null user or a null display name both become an empty string, and the same holds for
        // the number below.
        String name = user != null ? user.getDisplayName() : null;
        nameText.setText(name != null ? name : "");
        String number = user != null ? user.getMobilenumber() : null;
        numberText.setText(number != null ? number : "");
    }
}
