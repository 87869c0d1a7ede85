/*
 * Stand-ins for Stripe's customer sheet (not served): its screen and view model (l0): Z_2 gives
 * the rule (q0) that may keep the sheet open for the screen L_2, Y_2 the screens' states; m0 a
 * state, whose copy (d) takes each value whose bit in the mask is clear (values 13 and 14 at bits
 * 17 and 18: the real state's fields between are not kept here); L the sheet's selection
 * state (b), copied the same way (a); n0 a state its composable takes.
 */
package com.stripe.android.customersheet

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.uicore.utils.DerivedStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

class CustomerSheetActivity : ComponentActivity() {
    private val viewModel by lazy { CustomerSheetViewModel() }

    fun l0(): CustomerSheetViewModel = viewModel
}

class CustomerSheetViewModel : ViewModel() {
    @JvmField
    val Z_2 = DerivedStateFlow(MutableStateFlow(q0 { false }))

    @JvmField
    var L_2: Any? = null

    @JvmField
    val Y_2 = MutableStateFlow<List<Any?>>(emptyList())
}

fun interface q0 {
    fun b(screen: Any?): Boolean
}

class m0(@JvmField val values: List<Any?>) {
    companion object {
        @JvmStatic
        fun d(
            state: m0, v0: Any?, v1: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Boolean, v6: Boolean, v7: Any?, v8: Any?, v9: Boolean,
            v10: Any?, v11: Any?, v12: Boolean, v13: Boolean, v14: Any?, mask: Int,
        ): m0 {
            val given = listOf(v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14)
            return m0(given.indices.map { if (mask shr (if (it < 13) it else it + 4) and 1 != 0) state.values[it] else given[it] })
        }
    }
}

class L(@JvmField val a: Any?, @JvmField val b: PaymentSelection?) {
    companion object {
        @JvmStatic
        fun a(state: L, a: Any?, b: PaymentSelection?, mask: Int) =
            L(if (mask and 1 != 0) state.a else a, if (mask and 2 != 0) state.b else b)
    }
}

class n0
