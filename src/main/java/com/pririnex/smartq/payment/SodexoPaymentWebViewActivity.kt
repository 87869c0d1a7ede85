package com.pririnex.smartq.payment

/**
 * The Sodexo page (the "linkurl" extra): Sodexo's service can't be had here, so no link or
 * payment completes on it and leaving it ends the screen cancelled.
 */
class SodexoPaymentWebViewActivity : PaymentWebViewActivity()
