/*
 * The permission check and colour look-up that the app's compiled Java calls under a short name, handed on to
 * ContextCompat.
 */
package androidx.core.content;

import android.content.Context;

public final class h_2 {
    private h_2() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
