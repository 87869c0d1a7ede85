/*
 * animation-core's MutatorMutex (internal to the library, whose fields are private) as the app's
 * mutation body (T) reads it: a holds the running mutation, b is the lock. It replaces the
 * library's class of the same name, keeping its mutate and mutateWith, which animation-core
 * (Animatable, transitions) calls: each runs through T.
 */
package androidx.compose.animation.core

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

class MutatorMutex {
    val a = AtomicReference<S?>(null)
    val b = Mutex()

    suspend fun <R> mutate(priority: MutatePriority = MutatePriority.Default, block: suspend () -> R): R = coroutineScope {
        @Suppress("UNCHECKED_CAST")
        T(priority, this@MutatorMutex, block).invoke(this) as R
    }

    suspend fun <T, R> mutateWith(receiver: T, priority: MutatePriority = MutatePriority.Default, block: suspend T.() -> R): R =
        mutate(priority) { receiver.block() }
}
