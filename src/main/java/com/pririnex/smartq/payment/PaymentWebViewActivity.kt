package com.pririnex.smartq.payment

import com.pririnex.smartq.activities.BaseAppActivity

/**
 * The payment gateway's page.
 */
class PaymentWebViewActivity : BaseAppActivity()
