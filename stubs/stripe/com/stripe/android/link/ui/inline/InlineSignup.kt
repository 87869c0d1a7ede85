/*
 * Stand-ins for Stripe Link's inline sign-up (not served): its view model (o) with its error (Y),
 * view state (f) and the email, phone and name fields (M, Q_2, X); c makes the user input from
 * the three (null while one is blank). r is the view state: a the user input, b and c its flags,
 * d the sign-up state; its copy (a) takes each value whose bit in the mask is clear (bits 0, 5, 6
 * and 7: the fields between them are the real state's, which this one does not keep).
 */
package com.stripe.android.link.ui.inline

import com.stripe.android.link.ui.signup.a_2
import com.stripe.android.uicore.utils.DerivedStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

class o {
    @JvmField
    val Y = MutableStateFlow<Any?>(null)

    @JvmField
    val f = MutableStateFlow<Any>(r(null, false, false, a_2.InputtingPrimaryField))

    @JvmField
    val M = DerivedStateFlow(MutableStateFlow(""))

    @JvmField
    val Q_2 = DerivedStateFlow(MutableStateFlow(""))

    @JvmField
    val X = DerivedStateFlow(MutableStateFlow(""))

    companion object {
        @JvmStatic
        fun c(viewModel: o, email: String, phone: String, name: String): Any? =
            if (email.isBlank() || phone.isBlank() || name.isBlank()) null else Triple(email, phone, name)
    }
}

class r(@JvmField val a: Any?, @JvmField val b: Boolean, @JvmField val c: Boolean, @JvmField val d: a_2) {
    companion object {
        @JvmStatic
        fun a(state: r, a: Any?, b: Boolean, c: Boolean, d: a_2, mask: Int) = r(
            if (mask and 1 != 0) state.a else a,
            if (mask and 0x20 != 0) state.b else b,
            if (mask and 0x40 != 0) state.c else c,
            if (mask and 0x80 != 0) state.d else d,
        )
    }
}
