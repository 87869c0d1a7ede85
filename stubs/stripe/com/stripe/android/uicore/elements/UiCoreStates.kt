/*
 * Stand-ins for states Stripe's ui-core composables take (not served): r0 and h_2.
 */
package com.stripe.android.uicore.elements

class r0

class h_2
