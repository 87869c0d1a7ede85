/*
 * The frame callback of the infinite transition's loop (I), kind 1 (the only one the program
 * makes): it restarts the play time when the loop starts or the duration scale changes, and moves
 * the transition's animations (K) to the scaled play time, or to their ends when the scale is 0.
 * The shared cell holds the scale the loop last saw.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.MotionDurationScale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class a_2(
    private val toolingOverride: MutableState<State<Long>?>,
    private val transition: K,
    private val durationScale: Ref.FloatRef,
    private val scope: CoroutineScope,
    private val kind: Int,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        val now = toolingOverride.value?.value ?: frameTimeNanos
        val scale = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        if (transition.startTimeNanos == Long.MIN_VALUE || durationScale.element != scale) {
            transition.startTimeNanos = frameTimeNanos
            transition.a.forEach { it.reset() }
            durationScale.element = scale
        }
        if (durationScale.element == 0f) {
            transition.a.forEach { it.skipToEnd() }
        } else {
            transition.onFrame(((now - transition.startTimeNanos) / durationScale.element).toLong())
        }
    }
}
