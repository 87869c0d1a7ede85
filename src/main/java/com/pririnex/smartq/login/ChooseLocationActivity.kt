package com.pririnex.smartq.login

import com.pririnex.smartq.activities.BaseAppActivity

/**
 * Lets the user choose their location.
 */
class ChooseLocationActivity : BaseAppActivity()
