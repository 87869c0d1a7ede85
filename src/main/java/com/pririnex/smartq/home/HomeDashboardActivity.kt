package com.pririnex.smartq.home

import com.pririnex.smartq.activities.BaseAppActivity

/**
 * The app's home screen.
 */
class HomeDashboardActivity : BaseAppActivity()
