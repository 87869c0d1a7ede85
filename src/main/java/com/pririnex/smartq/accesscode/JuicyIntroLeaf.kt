package com.pririnex.smartq.accesscode

import com.pririnex.smartq.activities.BaseAppActivity

/**
 * The introduction to the juice dashboard.
 */
class JuicyIntroLeaf : BaseAppActivity()
