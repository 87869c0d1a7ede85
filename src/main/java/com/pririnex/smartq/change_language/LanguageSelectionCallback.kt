package com.pririnex.smartq.change_language

import com.pririnex.smartq.models.LanguageDTO

/**
 * Told which language the user picked from the language list.
 */
interface LanguageSelectionCallback {
    fun onLanguageSelected(language: LanguageDTO)
}
