/*
 * The binding of layout_drs_amount, the deposit (DRS) amount that a food row, a cart row and the
 * checkout include.
 */
package com.stripe.android.databinding;

import android.view.View;

public final class d_2 {
    public final View root;

    private d_2(View root) {
        this.root = root;
    }

    /** bind */
    public static d_2 a(View root) {
        return new d_2(root);
    }
}
