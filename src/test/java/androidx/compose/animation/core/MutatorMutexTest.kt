/*
 * Checks two coroutine loops over Compose state. The first test has a UserInput mutation hold a
 * MutatorMutex forever, then shows that a Default request fails at once while an equal-priority
 * request interrupts the holder and runs. A snap on an Animatable follows. The second test drives
 * the loop built by m0 from a conflated channel, with a global apply observer registered. It shows
 * that one signal delivers one change set and a later signal with no write delivers none.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.m0
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Compose reads android.os.Build: Robolectric loads it, not the JVM.
@RunWith(RobolectricTestRunner::class)
class MutatorMutexTest {
    @Test
    fun aMutationInterruptsOneOfEqualPriorityAndALowerOneFails() = runBlocking {
        val mutex = MutatorMutex()
        val started = CompletableDeferred<Unit>()
        val first = async {
            // started is completed only inside the block, so the steps below run while this
            // mutation really holds the mutex. runCatching keeps its interruption as a result
            // rather than failing the async.
            runCatching { mutex.mutate(MutatePriority.UserInput) { started.complete(Unit); awaitCancellation() } }
        }
        started.await()
        // Default ranks below the running UserInput, so the request fails and its block never
        // runs.
        val lower = runCatching { mutex.mutate(MutatePriority.Default) { "never" } }
        assertEquals("Current mutation had a higher priority", lower.exceptionOrNull()?.message)
        assertEquals("second", mutex.mutate(MutatePriority.UserInput) { "second" })
        assertTrue(first.await().exceptionOrNull() is MutationInterruptedException)
        // Once the second mutation has returned, a reads null.
        assertNull(mutex.a.get())
        val animatable = Animatable(0f)
        animatable.snapTo(3f)
        assertEquals(3f, animatable.value)
    }

    @Test
    fun snapshotManagerLoopSendsTheApplyNotificationsOncePerSignal() = runBlocking {
        val state = mutableStateOf(0)
        val applied = mutableListOf<Set<Any>>()
        val observer = Snapshot.registerApplyObserver { changed, _ -> applied.add(changed) }
        val channel = Channel<Unit>(Channel.CONFLATED)
        val loop = launch { m0(channel)(this) }
        state.value = 1
        channel.trySend(Unit)
        // runBlocking runs on one thread, so the loop only takes the signal and sends the pending
        // change here.
        yield()
        assertEquals(listOf(setOf<Any>(state)), applied)
        // The second signal comes with no new write, so the observer's list stays at one set.
        channel.trySend(Unit)
        yield()
        assertEquals(1, applied.size)
        // Closing the channel ends the loop, so join returns. dispose unregisters the apply
        // observer.
        channel.close()
        loop.join()
        observer.dispose()
    }
}
