package com.pririnex.smartq.models

/**
 * A language the app can be shown in: its id in the form of a resource qualifier ("fr", "pt-rBR"),
 * its name in English and its name in itself.
 */
class LanguageDTO(val langId: String, val englishName: String, val nativeName: String?)
