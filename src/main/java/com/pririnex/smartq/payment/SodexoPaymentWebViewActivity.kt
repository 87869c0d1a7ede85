package com.pririnex.smartq.payment

import com.pririnex.smartq.activities.BaseAppActivity

/**
 * The Sodexo payment page.
 */
class SodexoPaymentWebViewActivity : BaseAppActivity()
