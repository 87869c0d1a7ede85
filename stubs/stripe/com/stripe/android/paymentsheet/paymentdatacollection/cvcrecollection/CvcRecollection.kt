/*
 * Stand-ins for Stripe's CVC recollection screen (not served): m the card it asks for (a its last
 * four digits, b its brand), G its interactor (c.a its state C, b: processing), f_2 the CVC's
 * completion (e_2: complete), o a state its composable takes.
 */
package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection

import com.stripe.android.model.CardBrand
import com.stripe.android.uicore.utils.DerivedStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class m(@JvmField val a: String?, @JvmField val b: CardBrand?)

class G(
    val lastFour: String,
    val cardBrand: CardBrand?,
    val cvc: String,
    val isTestMode: Boolean,
    val context: Any?,
    val scope: CoroutineScope,
) {
    @JvmField
    val c = DerivedStateFlow(MutableStateFlow(C(false)))
}

class C(@JvmField val b: Boolean)

open class f_2

class e_2 : f_2()

class o
