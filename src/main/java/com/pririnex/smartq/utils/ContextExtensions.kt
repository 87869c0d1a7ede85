package com.pririnex.smartq.utils

import android.content.Context

/*
 * The dialogs and pages a screen opens on its context.
 */

/** Shows a message with an OK button. */
fun Context.showAlert(title: String?, message: String?) {
    AppUtils.showAlert(this, title, message)
}

/** Shows a message with an OK button; a cancelable one also goes away on a tap beside it. */
fun Context.showAlertDialog(title: String?, message: String?, cancelable: Boolean) {
    AppUtils.showAlert(this, title, message, cancelable)
}

/** Opens a web page inside the app under the given title. */
fun Context.openWebUrl(url: String?, title: String?, shareable: Boolean) {
    AppUtils.openWebPage(this, url, title, shareable)
}
