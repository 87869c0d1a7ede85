/*
 * Stand-in for the Stripe card-scan launcher's owner (not served): u, h and i lead, as the scan
 * result callback walks them, to the listener of scan results.
 */
package com.stripe.android.ui.core.elements

class N(private val listener: Q) {
    fun u(): N = this

    fun h(): N = this

    fun i(): Q = listener
}
