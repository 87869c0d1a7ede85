package com.pririnex.smartq.webutils

import com.pririnex.smartq.activities.BaseAppActivity

/**
 * A web page inside the app.
 */
class WebAppViewActivity : BaseAppActivity()
