/*
 * Stand-ins for Stripe's vertical-mode payment method list (not served): i_2 its interactor (d
 * names a method, b says it can be removed, i whether the button acts), l0 a saved method's row
 * (a its name, b the method, c whether it can be removed) made by l0.a, G its state (c, e), w
 * the saved-methods interactor (l: editing), y a row's arguments copied into n0 with a new
 * enabled flag, c_2 a saved-method row's interactor (a selects, b edits, c.a its row); B, L, r0
 * and b0 states its composables take.
 */
package com.stripe.android.paymentsheet.verticalmode

import com.stripe.android.model.PaymentMethod

class i_2(@JvmField val d: (PaymentMethod) -> String, @JvmField val b: Boolean, @JvmField val i: Boolean)

class l0(@JvmField val a: String, @JvmField val b: PaymentMethod, @JvmField val c: Boolean) {
    companion object {
        @JvmStatic
        fun a(method: PaymentMethod, name: (PaymentMethod) -> String, canRemove: Boolean) = l0(name(method), method, canRemove)
    }
}

class G(@JvmField val c: Boolean, @JvmField val e: Boolean)

class w(@JvmField val l: Boolean)

class y(@JvmField val a: Any?, @JvmField val e: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val g: Any?)

data class n0(val a: Any?, val enabled: Boolean, val e: Any?, val b: Any?, val c: Any?, val g: Any?)

class c_2(@JvmField val a: (PaymentMethod) -> Unit, @JvmField val b: () -> Unit, @JvmField val c: Row) {
    class Row(@JvmField val a: l0)
}

class B

class L

class r0

class b0
