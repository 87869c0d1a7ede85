/*
 * Compose's DialogWrapper (the dialog a Dialog composable shows, private to the library) under the
 * short name the merged lambda (L, kind 2) updates it by: e takes the dismiss request, the dialog's
 * properties (back press and outside touch dismiss it, or not) and the layout direction.
 */
package androidx.compose.ui.window

import android.content.Context
import android.view.View
import androidx.activity.ComponentDialog
import androidx.compose.ui.unit.LayoutDirection

open class r(context: Context) : ComponentDialog(context) {
    var onDismissRequest: () -> Unit = {}
        private set

    fun e(onDismissRequest: () -> Unit, properties: DialogProperties, layoutDirection: LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        setCancelable(properties.dismissOnBackPress)
        setCanceledOnTouchOutside(properties.dismissOnClickOutside)
        window?.decorView?.layoutDirection = if (layoutDirection == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }
}
