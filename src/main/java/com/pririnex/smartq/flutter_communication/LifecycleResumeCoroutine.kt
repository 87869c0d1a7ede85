/*
 * Reruns the UPI prefetch and report each time the host activity reaches RESUMED, and cancels the run
 * when it drops below that state.
 */
package com.pririnex.smartq.flutter_communication

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun resumeUpiPrefetchResult(activity: FlutterCommunicationFragment) {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { upiPrefetchResult(activity) }
}
