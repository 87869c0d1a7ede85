/*
 * Repeats forever, one pass per frame. Each pass builds a frame callback that shares one float
 * cell with this loop and passes it to an object taken from the coroutine context. Whenever the
 * cell reads zero, the loop waits before the next pass.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class I(
    private val animationScope: MutableState<State<Long>?>,
    private val animation: K,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Starting the cell at 1f means the first pass skips the zero wait.
        val alphaRef = Ref.FloatRef()
        alphaRef.element = 1f
        while (true) {
            val frameCallback = a_2(animationScope, animation, alphaRef, scope, 1)
            androidx.camera.core.impl.C.N(coroutineContext.get(androidx.compose.ui.platform.InfiniteAnimationPolicy))
            androidx.camera.core.impl.utils.r.T(coroutineContext).withFrameNanos(frameCallback)

            // While the value is zero, suspend on the flow before requesting the next frame
            if (alphaRef.element == 0f) {
                snapshotFlow(G(scope, 0)).first(H(2, null))
            }
        }
    }
}
