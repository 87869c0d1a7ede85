/*
 * Runs one mutation under a priority-aware mutex. The caller's job is tagged with its priority and
 * swapped into the shared slot, cancelling an entry it does not rank below. The mutation then runs
 * while holding the lock, and the slot is cleared afterwards.
 */
package androidx.compose.animation.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class T(
    private val priority: MutatePriority,
    private val mutatorMutex: MutatorMutex,
    private val mutation: suspend () -> Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The scope must carry a Job, or the !! throws.
        val parent = scope.coroutineContext[Job]!!
        val mutationParent = S(priority, parent)

        // Install this mutation as the current one, cancelling a running one of lower or equal priority
        swap@ while (true) {
            val current = mutatorMutex.a
            val toCancel = current.get()
            // A mutation whose priority compares lower than the running one fails at once instead
            // of waiting.
            if (toCancel != null && mutationParent.a.compareTo(toCancel.a) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            do {
                if (current.compareAndSet(toCancel, mutationParent)) {
                    if (toCancel != null) {
                        toCancel.b.cancel(MutationInterruptedException())
                    }
                    break@swap
                }
            } while (current.get() === toCancel)
        }

        val thisMutex = mutatorMutex.b
        thisMutex.lock(null)
        try {
            try {
                return mutation()
            } finally {
                val current = mutatorMutex.a
                // The slot is cleared only while it still holds this entry, so a newer mutation is
                // left in place.
                while (!current.compareAndSet(mutationParent, null) && current.get() === mutationParent) {
                }
            }
        } finally {
            thisMutex.unlock(null)
        }
    }
}
