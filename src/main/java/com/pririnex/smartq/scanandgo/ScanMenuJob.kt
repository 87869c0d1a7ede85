package com.pririnex.smartq.scanandgo

import dev.renravex.mobile_scanner.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The pause after a scan result has been shown: once the scanner's timeout has passed, the scan
 * no longer counts as in progress.
 */
class ScanMenuJob(private val activity: ScanMenuActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(j_2.TIMEOUT_MILLIS)
        activity.viewModel.scanInProgress.value = false
    }
}
