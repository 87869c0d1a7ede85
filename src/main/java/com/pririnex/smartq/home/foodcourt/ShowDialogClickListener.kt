package com.pririnex.smartq.home.foodcourt

import android.app.Dialog
import android.view.View

/**
 * A tap that shows a dialog made beforehand (kind 1: a restaurant's offer).
 */
class ShowDialogClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) {
            dialog.show()
        }
    }
}
