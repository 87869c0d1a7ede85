/*
 * Converts each value coming from a flow before handing it to the collector held in upstream, with
 * the mode fixed at construction choosing the conversion. Every call to emit casts the value to
 * the type its mode expects, so a value of another type throws ClassCastException. Depending on
 * the mode, a call forwards a converted value, forwards nothing, or throws.
 */
package androidx.datastore.core

import androidx.datastore.preferences.core.Preferences
import com.stripe.android.model.StripeIntent
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingState
import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.forms.FormFieldEntry
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    val upstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.mode) {
            0 -> {
                // Mode 0 unwraps a DataStore State: Data yields its value, and a ReadException
                // rethrows the stored read failure.
                val readResult = value as State<*>
                when (readResult) {
                    is ReadException -> throw readResult.readException
                    is Data -> this.upstream.emit(readResult.value)
                    is Final, is UnInitialized -> {
                        // Final and UnInitialized states are not expected in this mode and end
                        // collection with an exception.
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                }
            }
            1 -> {
                val pair = value as Pair<*, *>
                // Pairs whose second element is null are dropped rather than forwarded.
                if (pair.second != null) {
                    this.upstream.emit(pair.second)
                }
            }
            2 -> {
                val list = value as List<Pair<*, *>>
                // Only SaveForFutureUse entries count, and any value other than "true" (ignoring
                // case) becomes RequestNoReuse; for [("true"), ("false")] the result is
                // RequestNoReuse, because the last entry wins.
                val booleans = list.filter {
                    (it.first == IdentifierSpec.SaveForFutureUse)
                }.map {
                    (it.second as FormFieldEntry).value.toBoolean()
                }.map {
                    when (it) {
                        true -> PaymentSelection.CustomerRequestedSave.RequestReuse
                        false -> PaymentSelection.CustomerRequestedSave.RequestNoReuse
                    }
                }
                // A list with no SaveForFutureUse entry yields NoRequest.
                val value = booleans.lastOrNull() ?: PaymentSelection.CustomerRequestedSave.NoRequest
                this.upstream.emit(value)
            }
            3 -> {
                // When a key appears twice, toMap keeps the later pair's value.
                this.upstream.emit((value as List<Pair<*, *>>).toMap())
            }
            4 -> {
                // Only RequiresAction and a null status keep polling Active, Succeeded maps to
                // Success, and every other status maps to Failed.
                val status = value as StripeIntent.Status?
                val emit = when (status) {
                    StripeIntent.Status.Canceled -> PollingState.Failed
                    StripeIntent.Status.Processing -> PollingState.Failed
                    StripeIntent.Status.RequiresAction -> PollingState.Active
                    StripeIntent.Status.RequiresConfirmation -> PollingState.Failed
                    StripeIntent.Status.RequiresPaymentMethod -> PollingState.Failed
                    StripeIntent.Status.Succeeded -> PollingState.Success
                    StripeIntent.Status.RequiresCapture -> PollingState.Failed
                    null -> PollingState.Active
                }
                this.upstream.emit(emit)
            }
            5 -> {
                val paymentSelection = value as PaymentSelection?
                if (paymentSelection is PaymentSelection.Saved) {
                    this.upstream.emit(value)
                    return
                }
                if ((paymentSelection == PaymentSelection.Link) || (paymentSelection == PaymentSelection.GooglePay)) {
                    this.upstream.emit(value)
                }
            }
            6 -> {
                // Only the set of keys is forwarded, without their values.
                this.upstream.emit((value as Preferences).asMap().keys)
            }
            7 -> {
                // If the collecting coroutine has been cancelled, this throws
                // CancellationException before anything is forwarded.
                currentCoroutineContext().ensureActive()
                this.upstream.emit(value)
            }
            else -> {
                // Any other mode forwards non-null values unchanged.
                if (value != null) {
                    this.upstream.emit(value)
                }
            }
        }
    }
}
