/*
 * InfiniteTransition's TransitionAnimationState under the short name its merged lambdas use: one
 * value of the transition (K, A) animated from a (initial) to b (target) through the converter c;
 * e is the animation, f says it finished, g that it starts again on the next frame.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class F(
    @JvmField var a: Any?,
    @JvmField var b: Any?,
    @JvmField val c: TwoWayConverter<Any?, AnimationVector>,
    animationSpec: AnimationSpec<Any?>,
    @JvmField val A: K,
) : State<Any?> {
    override var value: Any? by mutableStateOf(a)
        private set

    @JvmField
    var e = TargetBasedAnimation(animationSpec, c, a, b)

    @JvmField
    var f = false

    @JvmField
    var g = true

    private var playTimeNanosOffset = 0L

    fun onPlayTimeChanged(playTimeNanos: Long) {
        if (g) {
            g = false
            playTimeNanosOffset = playTimeNanos
        }
        val playTime = playTimeNanos - playTimeNanosOffset
        value = e.getValueFromNanos(playTime)
        f = e.isFinishedFromNanos(playTime)
    }

    fun skipToEnd() {
        value = e.targetValue
        g = true
    }

    fun reset() {
        g = true
    }
}
