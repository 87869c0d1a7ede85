/*
 * Replaces an EditText's hint with the string that f_2.W returns for it; any other view type fails
 * the cast.
 */
package com.pririnex.smartq.ota

import android.view.View
import android.widget.EditText
import androidx.work.impl.model.f_2

internal class EditTextHintTranslator(
    private val view: View
) {
    fun translate() {
        val editText = view as EditText
        editText.hint = f_2.W(editText.hint.toString())
    }
}
