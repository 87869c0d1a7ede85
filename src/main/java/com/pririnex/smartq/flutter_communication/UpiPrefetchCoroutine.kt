/*
 * Asks the payment SDK's PreFetchManager to prefetch UPI payment options, passing the host activity
 * along, and suspends until the response is returned.
 */
package com.pririnex.smartq.flutter_communication

import com.amazon.android.apay.common.model.PrefetchRequest
import com.amazon.android.apay.common.model.constant.PaymentInstrumentType
import com.amazon.android.apay.common.model.constant.PaymentIntentType
import com.amazon.android.apay.upi.manager.PreFetchManager

suspend fun upiPrefetch(activity: FlutterCommunicationFragment) = PreFetchManager().preFetch(
    PrefetchRequest(
        PaymentInstrumentType.UPI.getType(),
        PaymentIntentType.PREFETCH.getType()
    ), activity
)
