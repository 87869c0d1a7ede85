/*
 * Replaces a TextView's text with what f_2.W returns for the text's plain string, without its
 * spans.
 */
package com.pririnex.smartq.ota

import android.view.View
import android.widget.TextView
import androidx.work.impl.model.f_2

internal class TextViewTranslator(
    private val view: View
) {
    fun translate() {
        val textView = view as TextView
        textView.text = f_2.W(textView.text.toString())
    }
}
