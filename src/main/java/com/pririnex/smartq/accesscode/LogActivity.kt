package com.pririnex.smartq.accesscode

import com.pririnex.smartq.activities.BaseAppActivity

/**
 * Help for users who do not know their access code.
 */
class LogActivity : BaseAppActivity()
