/*
 * Runs until the channel is closed, handling one element at a time in arrival order; consumeEach
 * cancels the channel if the loop exits by an exception.
 */
package androidx.compose.ui.platform

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

/**
 * Consumes [channel], calling [Snapshot.sendApplyNotifications] for every element received.
 */
class m0(
    private val channel: Channel<Unit>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        channel.consumeEach { Snapshot.sendApplyNotifications() }
    }
}
