/*
 * Stand-ins for states Stripe's form composables take (not served): M0, q1 and k_2.
 */
package com.stripe.android.ui.core.elements

class M0

class q1

class k_2
