/*
 * animation-core's MutationInterruptedException (internal to the library) as the app's mutation
 * body (T) throws it into the mutation it interrupts; it replaces the library's class of that
 * name.
 */
package androidx.compose.animation.core

import java.util.concurrent.CancellationException

class MutationInterruptedException : CancellationException("Mutation interrupted") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
