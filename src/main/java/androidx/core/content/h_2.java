/*
 * The permission check that the app's compiled Java calls under a short name, handed on to
 * ContextCompat.
 */
package androidx.core.content;

import android.content.Context;

public final class h_2 {
    private h_2() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
