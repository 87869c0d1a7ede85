/*
 * Replaces the hint of an AutoCompleteTextView with the string that f_2.W returns for its current
 * hint.
 */
package com.pririnex.smartq.ota

import android.view.View
import android.widget.AutoCompleteTextView
import androidx.work.impl.model.f_2

internal class AutoCompleteHintTranslator(
    private val view: View
) {
    fun translate() {
        val autoComplete = view as AutoCompleteTextView
        autoComplete.hint = f_2.W(autoComplete.hint.toString())
    }
}
