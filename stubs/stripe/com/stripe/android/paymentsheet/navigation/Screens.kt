/*
 * Stand-ins for Stripe's payment sheet screens (not served): l_2 the CVC screen, p and t the
 * vertical and horizontal payment method screens, each with its interactor (a); k_2.a the CVC
 * screen's button click; NavigationHandler keeps the screen shown (a) and moves to another (c).
 */
package com.stripe.android.paymentsheet.navigation

import kotlinx.coroutines.flow.MutableStateFlow

class l_2(@JvmField val a: Any?)

class p(@JvmField val a: Any?)

class t(@JvmField val a: Any?)

class k_2 : () -> Unit {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val a = k_2()
    }
}

class NavigationHandler {
    @JvmField
    val a = MutableStateFlow<Any?>(null)

    fun c(screen: Any?) {
        a.value = screen
    }
}
