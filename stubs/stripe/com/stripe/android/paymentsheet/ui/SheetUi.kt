/*
 * Stand-ins for Stripe's payment sheet UI parts (not served): e0 a payment method row (e.a.h() its
 * label), e2 and the vertical mode's state the primary button reads (c, e), L the sheet's
 * interactor (m: whether its button acts), e_2 the form interactor and w the one that takes its
 * actions (c_2: a payment method chosen by code), b1 the primary button's state, i1 and l0 sheet
 * states; f_2.a is the form composable.
 */
package com.stripe.android.paymentsheet.ui

import androidx.compose.foundation.lazy.n
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.stripe.android.uicore.EmptyContent
import kotlinx.coroutines.flow.MutableStateFlow

class e0(@JvmField val e: Item) {
    class Item(@JvmField val a: Label)

    class Label(private val text: String) {
        fun h(): String = text
    }
}

class e2(@JvmField val c: Boolean, @JvmField val e: Boolean)

class L(@JvmField val m: Boolean)

interface e_2

open class w : e_2 {
    val actions = MutableStateFlow<List<c_2>>(emptyList())

    fun a(action: c_2) {
        actions.value = actions.value + action
    }
}

data class c_2(val code: String)

class b1(@JvmField val a: Boolean, @JvmField val b: Boolean, @JvmField val c: Function0<*>)

class i1

class l0

object f_2 {
    @JvmStatic
    fun a(interactor: e_2?, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        EmptyContent.compose(composer, 0x53500007, modifier, n(interactor, modifier, changed, defaults, 7))
}
