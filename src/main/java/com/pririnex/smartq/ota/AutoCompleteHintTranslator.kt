package com.pririnex.smartq.ota

import android.view.View
import android.widget.AutoCompleteTextView
import androidx.work.impl.model.f_2

internal class AutoCompleteHintTranslator(
    private val view: View
) {
    fun translate() {
        val auc = view as AutoCompleteTextView
        auc.hint = f_2.W(auc.hint.toString())
    }
}
