/*
 * Stand-in for Stripe's PaymentRelayStarter (C, not served) and its two forms: A starts the relay
 * screen through its host, B through an activity-result launcher.
 */
package com.stripe.android

import androidx.activity.result.ActivityResultLauncher
import com.stripe.android.view.y

interface C

class A(@JvmField val host: y) : C

class B(@JvmField val launcher: ActivityResultLauncher<Any?>) : C
