package com.pririnex.smartq.login

import com.pririnex.smartq.activities.BaseAppActivity

/**
 * Lets the user choose the country they use the app in.
 */
class ChooseCountryActivity : BaseAppActivity()
