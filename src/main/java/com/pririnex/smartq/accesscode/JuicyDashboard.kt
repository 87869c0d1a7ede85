package com.pririnex.smartq.accesscode

import com.pririnex.smartq.activities.BaseAppActivity

/**
 * The juice dashboard, for users without an access code.
 */
class JuicyDashboard : BaseAppActivity()
