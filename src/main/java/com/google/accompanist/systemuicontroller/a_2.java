/*
 * Keeps a window and, only when that window is non-null, an S0 built from the view and window;
 * otherwise b stays null.
 */
package com.google.accompanist.systemuicontroller;

import android.view.View;
import android.view.Window;

import androidx.core.view.S0;

public final class a_2 {
    public final Window a;
    public final S0 b;

    public a_2(View view, Window window) {
        this.a = window;
        this.b = window != null ? new S0(view, window) : null;
    }
}
