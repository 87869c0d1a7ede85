/*
 * The listener of a dialog's dismissing button (Cancel, No) under the short name the app's code
 * makes it by; the number tells the caller it was made for.
 */
package com.stripe.android.view;

import android.content.DialogInterface;

public final class u implements DialogInterface.OnClickListener {
    public final int kind;

    public u(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
