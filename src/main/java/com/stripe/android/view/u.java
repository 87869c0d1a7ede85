/*
 * A dialog button of the app's screens, by kind: 15 (the repeated order's "cancel") and 23 (the
 * de-link dialog's "no") only close the dialog.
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
