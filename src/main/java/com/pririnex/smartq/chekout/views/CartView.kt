package com.pririnex.smartq.chekout.views

import android.app.Activity

/**
 * The checkout view of a screen (kind 1: the Flutter host, 2: the payment methods) that a wallet
 * reports to.
 */
class CartView(val activity: Activity, val kind: Int)
