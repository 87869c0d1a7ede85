/*
 * Runs the UPI prefetch on the IO dispatcher through withContext, then reports the response
 * details to Flutter over the view model's channel only when the response code is not 200.
 */
package com.pririnex.smartq.flutter_communication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun upiPrefetchResult(activity: FlutterCommunicationFragment) {
    val prefetchResponse =
        withContext(Dispatchers.IO) {
            upiPrefetch(activity)
        }
    if (prefetchResponse.responseCode != 200) {
        activity.viewModel.methodChannel.value?.invokeMethod("amazon_upi_pre_fetch_result", prefetchResponse.responseDetails, null)
    }
}
