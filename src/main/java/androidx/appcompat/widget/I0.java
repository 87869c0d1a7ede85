/*
 * AppCompat's ListPopupWindow under the short name the app's code makes its pop-up lists by.
 */
package androidx.appcompat.widget;

import android.content.Context;

public class I0 extends ListPopupWindow {
    public I0(Context context) {
        super(context);
    }
}
