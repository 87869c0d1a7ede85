package com.pririnex.smartq.change_language

import com.pririnex.smartq.activities.BaseAppActivity

/**
 * The list of the app's languages, opened from the access-code screen's language code.
 */
class LocaleLanguageActivity : BaseAppActivity()
