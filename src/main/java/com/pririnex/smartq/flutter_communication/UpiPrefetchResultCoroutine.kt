/*
 * Runs the UPI prefetch on the IO dispatcher through withContext, then reports the response
 * details to Flutter over the view model's channel only when the response code is not 200.
 */
package com.pririnex.smartq.flutter_communication

import io.flutter.plugin.common.MethodChannel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun upiPrefetchResult(fragment: FlutterCommunicationFragment) {
    val prefetchResponse =
        withContext(Dispatchers.IO) {
            upiPrefetch(fragment)
        }
    if (prefetchResponse.responseCode != 200) {
        val result = fragment.viewModel.methodChannel.value as MethodChannel?
        result?.invokeMethod("amazon_upi_pre_fetch_result", prefetchResponse.responseDetails, null)
    }
}
