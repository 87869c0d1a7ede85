/*
 * Returns only once C.k(), resolved with host.a as receiver, returns, and passes on its
 * exceptions.
 */
package androidx.compose.ui.platform

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends on `C.k()` of the host's [w].
 */
class m1(
    private val host: o1
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(host.a) {
            C.k()
        }
    }
}
