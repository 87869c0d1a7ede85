package com.pririnex.smartq.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

/*
 * The dialogs and pages a screen opens on its context.
 */

/** Shows a message with an OK button. */
fun Context.showAlert(title: String?, message: String?) {
    showAlertDialog(title, message, true)
}

/** Shows a message with an OK button; a cancelable one also goes away on a tap beside it. */
fun Context.showAlertDialog(title: String?, message: String?, cancelable: Boolean) {
    AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(cancelable)
        .setPositiveButton(android.R.string.ok, null).show()
}

/** Opens a web page inside the app under the given title. */
fun Context.openWebUrl(url: String?, title: String?, shareable: Boolean) {
    AppUtils.openWebPage(this, url, title, shareable)
}
