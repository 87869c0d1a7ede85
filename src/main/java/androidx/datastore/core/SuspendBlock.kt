/*
 * Wraps a suspending lambda so the wrapper itself can be called like a function.
 */
package androidx.datastore.core

internal class SuspendBlock(
    private val block: suspend () -> Any?
) {
    suspend operator fun invoke() = block()
}
