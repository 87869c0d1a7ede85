/*
 * Stand-in for Stripe's DerivedStateFlow (not served): a state flow (a) read through its value
 * provider (b).
 */
package com.stripe.android.uicore.utils

import kotlinx.coroutines.flow.StateFlow

class DerivedStateFlow<T>(@JvmField val a: StateFlow<T>) {
    @JvmField
    val b: () -> T = { a.value }
}
