/*
 * Stand-ins for Stripe's payment sheet view models (not served): X1's A is the payment method
 * metadata, H the CVC screen's context, B_2 its navigation; j1 is another sheet state. P1 is the
 * coroutine the CVC screen starts: with no payment service it completes nothing (unpaid).
 */
package com.stripe.android.paymentsheet

import androidx.lifecycle.ViewModel
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.navigation.NavigationHandler
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.G
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class X1 : ViewModel() {
    @JvmField
    val A = MutableStateFlow<PaymentMethodMetadata?>(null)

    @JvmField
    val H: Any? = EmptyCoroutineContext

    @JvmField
    val B_2 = NavigationHandler()
}

class j1

class P1(private val interactor: G, private val viewModel: X1, private val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
